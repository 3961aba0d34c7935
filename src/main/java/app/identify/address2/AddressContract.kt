/*
 * Declares the navigation contract that this address step looks up its registered navigator by; it
 * adds nothing to NavigationListener.
 */
package app.identify.address2

import app.navigation.NavigationListener

interface AddressContract : NavigationListener {

}
