package app.di

import app.agent.remote.AgentApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Retrofit generates the AgentApi implementation; needs a Retrofit definition in scope.
 */
internal object ComponentResolver: (Scope, ParametersHolder) -> AgentApi {
    override fun invoke(p1: Scope, p2: ParametersHolder): AgentApi =
        p1.get<Retrofit>(null, null).create(AgentApi::class.java)
}
