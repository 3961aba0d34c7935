package app.dialog.cipher.second

import app.navigation.NavigationListener
import app.ui.focus.BaseView

/** The screen side of the auth feature host: the view its presenter attaches to. */
interface ScreenRouterContract : BaseView, NavigationListener
