package app.payment.ui

import app.navigation.NavigationListener

/**
 * Adds no members beyond NavigationListener.
 */
interface JalraFenView : NavigationListener {
    fun openDetailsScreen()
}
