/*
 * Koin definition function that gets the scope's unqualified Retrofit and has it create the
 * AgentApi implementation; params go unused.
 */
package app.di

import app.agent.remote.AgentApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal object AgentApiDefinition: (Scope, ParametersHolder) -> AgentApi {
    override fun invoke(scope: Scope, params: ParametersHolder): AgentApi =
        scope.get<Retrofit>(null, null).create(AgentApi::class.java)
}
