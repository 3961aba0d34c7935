/*
 * Router type for the service list; it adds nothing to NavigationListener.
 */
package app.spp.insets.actionbar

import app.navigation.NavigationListener

interface SearchRouter : NavigationListener
