/*
 * Logs the advanced event for the web screen and, when the presenter has a view attached, opens
 * the advanced identity level.
 */
package app.wallet.webapp.identity

import app.identity.AdvancedLevel

class OpenAdvancedAction(val webScreen: WebScreenFragment) : () -> Unit {
    override fun invoke() {
        webScreen.viewModelLazy.value.apply {
            analytics.trackEvent("webview_screen", "advanced")
            view?.let { (it as WebScreenFragment).navigateToMode(AdvancedLevel) }
        }
    }
}
