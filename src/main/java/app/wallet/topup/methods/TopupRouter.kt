/*
 * Router contract for the top-up screen, adding nothing to NavigationListener.
 */
package app.wallet.topup.methods

import app.navigation.NavigationListener

interface TopupRouter : NavigationListener
