package app.di2

import app.analytics.AppCoroutineScope
import app.analytics.StartupState
import app.analytics.tracker.AnalyticsTracker
import app.analytics.tracker.CompositeTracker
import app.di2.support.koin.ext.DependencyResolver
import veldalin.wallet.nambaone.App

class AppModule(private val app: App) : (h0.b.c.j.a) -> Unit {

    override fun invoke(module: h0.b.c.j.a) {
        val definition = AnalyticsFactory(app).let {
            // Every definition in this module uses the Single kind, so each factory's result is
            // shared.
            h0.b.c.f.b(module.a, CompositeTracker::class, null, it, h0.b.c.f.d.Single, emptyList(), module.c(false, false))
        }

        v.d.b.a.a.P0(module.d_3, definition, AnalyticsTracker::class.java, definition)

        // AnalyticsFactory resolves AppCoroutineScope, so this definition must stay registered.
        val definitionScope = DefaultServiceFactory.let {
            h0.b.c.f.b(module.a, AppCoroutineScope::class, null, it, h0.b.c.f.d.Single, emptyList(), module.c(false, false))
        }

        DependencyResolver.addDefinition(module.d_3, definitionScope)

        // Declared under StartupState, although RestartHandlerFactory produces a LazyAction.
        val definitionLocale = RestartHandlerFactory(app).let {
            h0.b.c.f.b(module.a, StartupState::class, null, it, h0.b.c.f.d.Single, emptyList(), module.c(false, false))
        }

        DependencyResolver.addDefinition(module.d_3, definitionLocale)
        // The bind lets lookups by StartupState reach this definition as well.
        DependencyResolver.bind(
            definitionLocale,
            StartupState::class
        )

        val notificationService = ServiceFactory2(app).let {
            h0.b.c.f.b(module.a, u.i.b.y_2::class, null, it, h0.b.c.f.d.Single, emptyList(), module.c(false, false))
        }

        DependencyResolver.addDefinition(module.d_3, notificationService)
    }
}
