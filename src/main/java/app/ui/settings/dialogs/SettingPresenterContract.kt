/*
 * Navigation contract for the settings presenter, adding nothing to NavigationListener.
 */
package app.ui.settings.dialogs

import app.navigation.NavigationListener

interface SettingPresenterContract : NavigationListener
