package app.auth.pin

import app.navigation.NavigationListener

/** Navigation of the change-pin screens. */
interface ChangePinNavigator : NavigationListener {
    fun navigateBack()
}
