/*
 * Navigator contract for the service list; adds nothing beyond NavigationListener.
 */
package app.ui.insets

import app.navigation.NavigationListener

interface WithdrawSppNavigator : NavigationListener
