/*
 * Fans every tracking call out to each tracker in the set, so callers deal with a single tracker.
 * On construction it also launches a background check for signs of root access. The result is
 * recorded as a user property through the same fan-out. Calls run in the set's iteration order. An
 * exception thrown by one tracker propagates, and the later trackers are skipped for that call.
 */
package app.analytics.tracker

import android.os.Build
import app.analytics.AppCoroutineScope
import app.analytics.root.RootCheckFallback
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.json.JSONException
import timber.log.Timber
import java.io.File

class CompositeTracker(
        appCoroutineScope: AppCoroutineScope,
        private val trackers: Set<AnalyticsTracker>
) : AnalyticsTracker {
    /**
     * Reports whether the device looks rooted as the "root_access" user property.
     */
    init {
        // Runs in the supervised scope so the check does not block construction; the catch below
        // logs any failure, including a timeout, instead of letting it reach the scope.
        appCoroutineScope.launch {
            try {
                // Short-circuits: the file probe and the fallback run only when the build tags
                // lack test-keys (a null TAGS counts as false), and the fallback is cut off after
                // one second.
                val rootValue = Build.TAGS?.contains("test-keys") == true ||
                    try {
                        File("/system/app/Superuser.apk").exists()
                    } catch (e: Exception) {
                        false
                    } ||
                    withTimeout(1_000L, RootCheckFallback())

                trackUserProperty(
                    key = "root_access",
                    value = if (rootValue) "TRUE" else "FALSE"
                )
            } catch (e: Throwable) {
                Timber.e(e, "Unable to get root status")
            }
        }
    }

    @Throws(JSONException::class)
    override fun trackUserProperty(key: String, value: String) {
        trackers.forEach { it.trackUserProperty(key, value) }
    }

    override fun trackUserId(value: String?) {
        trackers.forEach { it.trackUserId(value) }
    }

    override fun trackOneTimeUserProperty(key: String, value: String) {
        trackers.forEach { it.trackOneTimeUserProperty(key, value) }
    }

    override fun trackEvent(event: String, params: Array<out Pair<String, Any?>>?) {
        trackers.forEach { it.trackEvent(event, params) }
    }

}
