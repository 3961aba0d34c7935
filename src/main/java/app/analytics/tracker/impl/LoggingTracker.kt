/*
 * Writes each tracking call to the log at verbose level under the Analytics tag instead of sending
 * it anywhere.
 */
package app.analytics.tracker.impl

import app.analytics.tracker.AnalyticsTracker
import timber.log.Timber

class LoggingTracker : AnalyticsTracker {

    override fun trackUserProperty(key: String, value: String) {
        Timber.tag("Analytics").v("setUserProperty() key [$key], value [$value]")
    }

    override fun trackUserId(value: String?) {
        Timber.tag("Analytics").v("setUserId($value)")
    }

    override fun trackOneTimeUserProperty(key: String, value: String) {
        Timber.tag("Analytics").v("setUserPropertyOnce() key [$key], value [$value]")
    }

    override fun trackEvent(event: String, params: Array<out Pair<String, Any?>>?) {
        // A null params array prints as null; with duplicate keys only the last value shows,
        // because toMap overwrites earlier entries.
        Timber.tag("Analytics").v("logEvent() event [$event], params [${params?.toMap()}]")
    }

}
