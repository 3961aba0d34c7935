package app.analytics.tracker

/** Records [event] with the given parameters (name to value). */
fun AnalyticsTracker.logEvent(event: String, vararg params: Pair<String, Any?>) =
    trackEvent(event, params)
