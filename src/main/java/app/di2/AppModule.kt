package app.di2

import app.analytics.AppCoroutineScope
import app.analytics.StartupState
import app.analytics.tracker.AnalyticsTracker
import org.koin.core.module.Module
import org.koin.dsl.bind
import veldalin.wallet.nambaone.App

class AppModule(private val app: App) : (Module) -> Unit {

    override fun invoke(module: Module) {
        // Every definition in this module uses the Single kind, so each factory's result is
        // shared. Lookups by AnalyticsTracker reach the CompositeTracker as well.
        module.single(definition = AnalyticsFactory(app)) bind AnalyticsTracker::class

        // AnalyticsFactory resolves AppCoroutineScope, so this definition must stay registered.
        module.single(definition = AppCoroutineScopeFactory)

        // Declared under StartupState, although RestartHandlerFactory produces a LazyAction.
        // The bind lets lookups by StartupState reach this definition as well.
        module.single<StartupState>(definition = RestartHandlerFactory(app)) bind StartupState::class

        module.single(definition = NotificationManagerFactory(app))
    }
}
