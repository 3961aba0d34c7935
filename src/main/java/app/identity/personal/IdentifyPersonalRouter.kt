/*
 * Navigator lookup type for this flow; it adds nothing to NavigationListener.
 */
package app.identity.personal

import app.navigation.NavigationListener

interface IdentifyPersonalRouter : NavigationListener
