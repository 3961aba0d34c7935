package app.spp.contract

import app.navigation.NavigationListener

/**
 * Router of the transfer screen. showDialog offers ways to add a payment method when none is
 * selected.
 */
interface TransferConfirmView : NavigationListener {
    fun showDialog()
}
