package app.cafe.actions

import app.navigation.NavigationListener

/**
 * Navigator of the café screen; openCafe opens the order preview of the café's cart.
 */
interface CafeSuggestionType : NavigationListener {
    fun openCafe(cafeId: String)
}
