package agent.di

import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * The event source comes from a factory definition, so each view model gets its own.
 */
object NavigatorViewModelFactory : (Scope, DefinitionParameters) -> NavigatorViewModel {
    override fun invoke(scope: Scope, params: DefinitionParameters): NavigatorViewModel =
        NavigatorViewModel(
            registrar = scope.get(),
            privaNexEventSource = scope.get(),
        )
}
