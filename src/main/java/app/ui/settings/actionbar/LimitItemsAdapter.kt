/*
 * Adds no members, only gives NavigationListener the name this screen looks up.
 */
package app.ui.settings.actionbar

import app.navigation.NavigationListener

interface LimitItemsAdapter : NavigationListener
