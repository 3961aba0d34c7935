package app.wallet.webapp.identity

import app.wallet.interactor.AnalyticsLogger

/** Records that [screen] was shown. */
fun AnalyticsLogger.trackScreen(screen: String) =
    analytics.trackEvent("screen_view", arrayOf("screen" to screen))

/** Records [action] taken on [screen]. */
fun AnalyticsLogger.trackEvent(screen: String, action: String) =
    analytics.trackEvent(screen, arrayOf("action" to action))
