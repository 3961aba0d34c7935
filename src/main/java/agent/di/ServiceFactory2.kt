package agent.di

import app.privanex.events.PrivaNexEventSource
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.scope.Scope

/**
 * Registered as factory, so every injection gets a new instance.
 */
object ServiceFactory2 : (Scope, DefinitionParameters) -> PrivaNexEventSource {
    override fun invoke(scope: Scope, params: DefinitionParameters): PrivaNexEventSource =
        PrivaNexEventSource(
        )
}
