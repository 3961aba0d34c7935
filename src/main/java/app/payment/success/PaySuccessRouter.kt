/*
 * Adds no members to NavigationListener; PaySuccessFragment uses it as the key for looking up its
 * navigator.
 */
package app.payment.success

import app.navigation.NavigationListener

interface PaySuccessRouter: NavigationListener {
}
