/*
 * Navigation contract for the top-up info screen; it adds nothing to NavigationListener.
 */
package wallet.topup.info

import app.navigation.NavigationListener

interface TopupInfoNavigator : NavigationListener {
}
