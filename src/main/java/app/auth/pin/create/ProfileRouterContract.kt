package app.auth.pin.create

import app.navigation.NavigationListener

/** Navigation of the create-pin screen towards the profile. */
interface ProfileRouterContract : NavigationListener
