package app.identify.address

import app.navigation.NavigationListener

/**
 * Navigation contract for the status screen, adding nothing beyond NavigationListener.
 */
interface StatusComponent : NavigationListener
