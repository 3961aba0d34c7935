/*
 * Builds the CompositeTracker for the container: a boolean resource chooses which trackers receive
 * events, and the resulting set is paired with the container's AppCoroutineScope.
 */
package app.di2

import app.analytics.AppCoroutineScope
import app.analytics.tracker.CompositeTracker
import app.analytics.tracker.impl.AmplitudeTracker
import app.analytics.tracker.impl.FirebaseTracker
import app.analytics.tracker.impl.LoggingTracker
import veldalin.wallet.nambaone.App
import veldalin.wallet.nambaone.R

class AnalyticsFactory(private val app: App): (org.koin.core.scope.Scope, org.koin.core.parameter.ParametersHolder) -> CompositeTracker {

    override fun invoke(scope: org.koin.core.scope.Scope, params: org.koin.core.parameter.ParametersHolder): CompositeTracker {
        val values = app.resources.getBoolean(R.bool.environment_analytics_enabled)

        // When the flag is true, events go to the Firebase and Amplitude trackers; when it is
        // false, only LoggingTracker receives them.
        val sources = if (values) {
            setOf(
                FirebaseTracker(app),
                AmplitudeTracker(app)
            )
        } else {
            setOf(LoggingTracker())
        }

        // Resolves AppCoroutineScope from the same scope, so that definition must be registered
        // before this tracker is requested.
        return CompositeTracker(
            scope.get(AppCoroutineScope::class, null, null),
            sources
        )
    }
}
