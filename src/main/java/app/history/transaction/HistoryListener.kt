package app.history.transaction

import app.navigation.NavigationListener

/**
 * The navigator HistoryFragment opens transaction details through; NavigationFragment registers
 * it (FragmentLinker).
 */
interface HistoryListener : NavigationListener
