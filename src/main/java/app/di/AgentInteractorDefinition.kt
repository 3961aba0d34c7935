/*
 * Koin definition that builds AgentInteractor from four dependencies taken from the scope.
 */
package app.di

import agent.interactor.AgentInteractor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object AgentInteractorDefinition: (Scope, ParametersHolder) -> AgentInteractor {
    override fun invoke(scope: Scope, params: ParametersHolder): AgentInteractor {
        // Each get is resolved by its parameter's type with no qualifier, and params are unused.
        return AgentInteractor(
            scope.get(null, null),
            scope.get(null, null),
            scope.get(null, null),
            scope.get(null, null)
        )
    }
}
