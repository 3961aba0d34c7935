/*
 * Sends tracking calls to the Amplitude SDK's shared instance, which is set up with the key from
 * resources when the tracker is built. Ordinary properties go through setUserProperties, so a
 * later call can overwrite them. One-time properties use Identify.setOnce, so the first value is
 * kept.
 */
package app.analytics.tracker.impl

import android.app.Application
import app.analytics.tracker.AnalyticsTracker
import com.amplitude.api.Amplitude
import com.amplitude.api.Identify
import veldalin.wallet.nambaone.R
import org.json.JSONException
import org.json.JSONObject

class AmplitudeTracker(app: Application) : AnalyticsTracker {

    private val amplitude = Amplitude.getInstance().apply {
        initialize(app, app.getString(R.string.environment_amplitude_key))
        trackSessionEvents(true)
        enableForegroundTracking(app)
        // Thirty minutes: 30 × 60 × 1,000 = 1,800,000 ms must pass before a new session starts.
        setMinTimeBetweenSessionsMillis(30 * 60 * 1_000L)
    }

    @Throws(JSONException::class)
    override fun trackUserProperty(key: String, value: String) {
        amplitude.setUserProperties(JSONObject().apply {
            put(key, value)
        })
    }

    override fun trackUserId(value: String?) {
        amplitude.setUserId(value)
    }

    override fun trackOneTimeUserProperty(key: String, value: String) {
        amplitude.identify(Identify().apply {
            setOnce(key, value)
        })
    }

    override fun trackEvent(event: String, params: Array<out Pair<String, Any?>>?) {
        if (params == null) {
            amplitude.logEvent(event, null)
        } else {
            try {
                // If building the JSON object throws a NullPointerException, the exception is
                // swallowed and the event is not logged.
                amplitude.logEvent(event, JSONObject(params.toMap()))
            } catch (e: NullPointerException) {
                // ignore
            }
        }
    }
}
