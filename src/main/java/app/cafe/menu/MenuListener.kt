package app.cafe.menu

import app.navigation.NavigationListener

/**
 * Marker for the food screens that handle the menu; it declares no members.
 */
interface MenuListener : NavigationListener
