/*
 * Navigation listener contract with one extra request: opening a details screen.
 */
package app.payment.ui

import app.navigation.NavigationListener

interface DetailsScreenNavigator : NavigationListener {
    fun openDetailsScreen()
}
