package app.history.transaction

import app.navigation.NavigationListener

/**
 * The hosting activity must implement this, because HistoryFragment casts requireActivity() to it.
 */
interface HistoryListener : NavigationListener
