/*
 * Forwards tracking calls to Firebase Analytics and, on creation, registers a lifecycle listener
 * on the application. One-time properties are set the same way as ordinary ones, so a later call
 * replaces the earlier value.
 */
package app.analytics.tracker.impl

import android.app.Application
import android.content.Context
import androidx.core.os.bundleOf
import app.analytics.tracker.AnalyticsTracker
import com.google.firebase.analytics.FirebaseAnalytics

class FirebaseTracker(context: Context): AnalyticsTracker {

    private val firebase = FirebaseAnalytics.getInstance(context)

    private val lifecycleTracker = ActivityLifecycleTracker()

    /**
     * The cast requires the context passed in to be the Application itself; any other Context
     * throws ClassCastException.
     */
    init {
        (context as Application).registerActivityLifecycleCallbacks(lifecycleTracker)
    }

    override fun trackUserProperty(key: String, value: String) {
        firebase.setUserProperty(key, value)
    }

    override fun trackUserId(value: String?) {
        firebase.setUserId(value)
    }

    override fun trackOneTimeUserProperty(key: String, value: String) {
        firebase.setUserProperty(key, value)
    }

    override fun trackEvent(event: String, params: Array<out Pair<String, Any?>>?) {
        // bundleOf stores each pair by the runtime type of its value and throws
        // IllegalArgumentException for unsupported types.
        firebase.logEvent(
            event,
            if (params == null) null else bundleOf(*params)
        )
    }

}
