/*
 * Navigation listener type that the entry fragment looks up and casts to TopupAgentRouter.
 */
package ui.topup.agent

import app.navigation.NavigationListener

internal interface TopupAgentNavigator : NavigationListener
