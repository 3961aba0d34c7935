package app.di

import app.agent.remote.AgentApi
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope
import retrofit2.Retrofit

/**
 * Retrofit generates the AgentApi implementation; needs a Retrofit definition in scope.
 */
internal object ComponentResolver: (Scope, DefinitionParameters) -> AgentApi {
    override fun invoke(p1: Scope, p2: DefinitionParameters): AgentApi =
        p1.get<Retrofit>(null, null).create(AgentApi::class.java)
}
