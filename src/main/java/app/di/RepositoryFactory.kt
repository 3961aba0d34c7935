package app.di

import agent.interactor.AgentInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object RepositoryFactory: (Scope, ParametersHolder) -> AgentInteractor {
    override fun invoke(p1: Scope, p2: ParametersHolder): AgentInteractor {
        // Each argument is resolved by parameter type, so all four need Koin definitions.
        return AgentInteractor(
            p1.get(null, null),
            p1.get(null, null),
            p1.get(null, null),
            p1.get(null, null)
        )
    }
}
