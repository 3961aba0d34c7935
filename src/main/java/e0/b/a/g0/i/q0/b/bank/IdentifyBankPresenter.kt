package e0.b.a.g0.i.q0.b.bank

import app.identity.IdentityNavigator

/**
 * Presenter of [IdentifyBankFragment] (identification at a bank branch): both the exit menu item
 * and the progress button leave the identification flow through [navigator].
 */
class IdentifyBankPresenter(val navigator: IdentityNavigator) {

    /** Leaves the identification flow: back to the previous screen, or to the main screen. */
    fun dismiss() = navigator.openIdentifyScreen()
}
