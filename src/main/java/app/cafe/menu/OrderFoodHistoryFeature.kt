/*
 * Navigation contract that the history fragment looks up as its router.
 */
package app.cafe.menu

import app.navigation.NavigationListener

interface OrderFoodHistoryFeature : NavigationListener
