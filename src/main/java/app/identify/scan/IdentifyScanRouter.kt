/*
 * Router contract for the identify scan screen, adding nothing to NavigationListener.
 */
package app.identify.scan

import app.navigation.NavigationListener

interface IdentifyScanRouter : NavigationListener
