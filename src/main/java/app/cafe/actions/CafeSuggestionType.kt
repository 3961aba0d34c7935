package app.cafe.actions

import app.navigation.NavigationListener

/**
 * Declares no members of its own; implementers carry only the NavigationListener contract.
 */
interface CafeSuggestionType : NavigationListener
