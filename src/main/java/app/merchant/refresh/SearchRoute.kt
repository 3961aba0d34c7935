/*
 * The navigation contract for the search screen, adding nothing beyond NavigationListener.
 */
package app.merchant.refresh

import app.navigation.NavigationListener

interface SearchRoute : NavigationListener
