/*
 * Navigation contract for the confirmation screen; it adds nothing to NavigationListener.
 */
package wallet.pay.confirm

import app.navigation.NavigationListener

interface PayConfirmNavigator: NavigationListener
