/*
 * Navigator contract for the info screen, adding nothing to NavigationListener.
 */
package identify.info

import app.navigation.NavigationListener

interface IdentifyInfoNavigator : NavigationListener
