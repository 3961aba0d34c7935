package app.analytics.di

import app.analytics.tracker.impl.ActivityLifecycleTracker
import org.koin.core.module.Module

/**
 * Analytics definitions of the infrastructure list. The tracker itself (AnalyticsTracker, a
 * CompositeTracker) is declared by app.di2.AppModule and AnalyticsLogger by
 * RepositoryModuleDefinition; this module adds the activity lifecycle tracker.
 */
val AnalyticsModule: Module.() -> Unit = {
    single { ActivityLifecycleTracker() }
}
