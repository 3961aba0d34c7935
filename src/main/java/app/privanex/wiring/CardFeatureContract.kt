/*
 * Declares the two navigation actions the card feature needs on top of NavigationListener.
 */
package app.privanex.wiring

import app.navigation.NavigationListener

interface CardFeatureContract : NavigationListener {
    fun navigateBackOrOpen()
    fun openScreen()
}
