/*
 * Navigation contract for the PIN screen; it adds nothing to NavigationListener.
 */
package app.signin.pin.coroutine

import app.navigation.NavigationListener

interface SignInPinRouter : NavigationListener
