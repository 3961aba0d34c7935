/*
 * Navigation callback contract that the phone-entry screen injects.
 */
package app.auth.enterphone

import app.navigation.NavigationListener

interface EnterPhoneNavigator : NavigationListener
