package app.identify.address

import app.navigation.NavigationListener

/**
 * Navigation contract for the actual address screen, adding nothing beyond NavigationListener.
 */
interface ActualAddressRouter : NavigationListener
