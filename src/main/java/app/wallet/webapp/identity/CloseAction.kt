/*
 * Logs the web screen view and, when the presenter has a view attached, moves that view to the
 * pending identity mode.
 */
package app.wallet.webapp.identity

import app.identity.PendingState

class CloseAction(val webScreen: WebScreenFragment) : () -> Unit {
    override fun invoke() {
        webScreen.viewModelLazy.value.apply {
            analytics.trackScreen("webview_screen")
            view?.let { (it as WebScreenFragment).navigateToMode(PendingState) }
        }
    }
}
