package app.progress

import app.navigation.NavigationListener

/** Navigation the auth flow asks of its host. */
interface AuthNavigatorContract : NavigationListener
