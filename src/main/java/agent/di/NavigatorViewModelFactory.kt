/*
 * Creates NavigatorViewModel from a registrar and a PrivaNexEventSource; because that source is a
 * Koin factory, each view model receives its own instance.
 */
package agent.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NavigatorViewModelFactory : (Scope, ParametersHolder) -> NavigatorViewModel {
    override fun invoke(scope: Scope, params: ParametersHolder): NavigatorViewModel =
        NavigatorViewModel(
            registrar = scope.get(),
            privaNexEventSource = scope.get(),
        )
}
