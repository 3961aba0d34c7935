package app.cafe.layout

import app.navigation.NavigationListener

/**
 * @suppress
 * Marker screen for item list
 */
interface CafeItemMarker : NavigationListener
