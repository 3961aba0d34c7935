package app.di2

import app.analytics.AppCoroutineScope
import app.analytics.tracker.CompositeTracker
import app.analytics.tracker.impl.AmplitudeTracker
import app.analytics.tracker.impl.FirebaseTracker
import app.analytics.tracker.impl.LoggingTracker
import veldalin.wallet.nambaone.App
import veldalin.wallet.nambaone.R

/**
 * Only the resource flag decides the trackers; the params argument is ignored.
 */
class AnalyticsFactory(private val app: App): (h0.b.c.n.b, h0.b.c.k.a) -> CompositeTracker {

    override fun invoke(scope: h0.b.c.n.b, params: h0.b.c.k.a): CompositeTracker {
        // With the flag off, only LoggingTracker is used, so FirebaseTracker and AmplitudeTracker
        // are never created.
        val values = app.resources.getBoolean(R.bool.environment_analytics_enabled)

        val sources = if (values) {
            setOf(
                FirebaseTracker(app),
                AmplitudeTracker(app)
            )
        } else {
            setOf(LoggingTracker())
        }

        return CompositeTracker(
            scope.a(AppCoroutineScope::class, null, null),
            sources
        )
    }
}
