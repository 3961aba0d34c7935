/*
 * Navigation contract that the security screen uses for its host.
 */
package app.profile.security

import app.navigation.NavigationListener

interface SecurityRouter : NavigationListener {

}
