/*
 * Navigation contract for the card-number screen, adding nothing to NavigationListener.
 */
package app.wallet.list.header

import app.navigation.NavigationListener

interface WithdrawCardNavigator : NavigationListener
