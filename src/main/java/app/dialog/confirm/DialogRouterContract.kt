package app.dialog.confirm

import app.navigation.NavigationListener

/** Routes of the confirm-code dialog; the router is handed in by the auth wiring. */
interface DialogRouterContract : NavigationListener
