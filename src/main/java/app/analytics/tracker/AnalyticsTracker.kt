package app.analytics.tracker

import org.json.JSONException

/**
 * Manages the analytics platforms
 */
interface AnalyticsTracker {

    /**
     * Track user properties
     */
    @Throws(JSONException::class)
    fun trackUserProperty(key: String, value: String)

    /**
     * Track user id
     */
    fun trackUserId(value: String?)
    /**
     * Track one-time user properties
     */
    fun trackOneTimeUserProperty(key: String, value: String)

    /**
     * Track app specific events
     */
    fun trackEvent(event: String, params: Array<out Pair<String, Any?>>? = null)

}
