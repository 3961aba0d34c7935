/*
 * Declares the favourite-list screen contract; it adds nothing beyond NavigationListener.
 */
package app.spp.contract

import app.navigation.NavigationListener

interface FavouriteListContract : NavigationListener {
}
