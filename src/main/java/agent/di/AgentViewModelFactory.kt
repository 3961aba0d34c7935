/*
 * Koin definition for AgentProcessViewModel. It resolves the analytics service and the
 * BankCardInteractor from the calling scope and ignores any passed parameters.
 */
package agent.di

import agent.di.process.ui.AgentProcessViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object AgentViewModelFactory : (Scope, ParametersHolder) -> AgentProcessViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): AgentProcessViewModel =
        AgentProcessViewModel(
            analyticsService = scope.get(),
            bankCardInteractor = scope.get(),
        )
}
