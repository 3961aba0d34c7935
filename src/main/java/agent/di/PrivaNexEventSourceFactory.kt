/*
 * Koin definition that constructs a PrivaNexEventSource with no arguments, without using the scope
 * or the parameters.
 */
package agent.di

import app.privanex.events.PrivaNexEventSource
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PrivaNexEventSourceFactory : (Scope, ParametersHolder) -> PrivaNexEventSource {
    override fun invoke(scope: Scope, params: ParametersHolder): PrivaNexEventSource =
        PrivaNexEventSource(
        )
}
