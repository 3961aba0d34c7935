/*
 * Host contract for the identification flow; adds nothing to NavigationListener.
 */
package app.ui.settings.toggle

import app.navigation.NavigationListener

interface IdentifyHost : NavigationListener
