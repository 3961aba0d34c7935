package app.cafe.refresh

import app.navigation.NavigationListener

/**
 * Marker for the food screens that can be refreshed; it declares no members.
 */
interface RefreshListener : NavigationListener
