/*
 * Koin definition that wraps a RestartAction for the app in a LazyAction, which AppModule
 * registers under the StartupState type.
 */
package app.di2

import app.analytics.LazyAction
import veldalin.wallet.nambaone.App

class RestartHandlerFactory(private val app: App) : (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> LazyAction {

    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): LazyAction {
        return LazyAction(
            RestartAction(app)
        )
    }
}
