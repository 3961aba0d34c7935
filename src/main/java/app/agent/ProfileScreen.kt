package app.agent

import app.navigation.NavigationListener

/**
 * Declares no members of its own, only navigation callbacks.
 */
interface ProfileScreen : NavigationListener
