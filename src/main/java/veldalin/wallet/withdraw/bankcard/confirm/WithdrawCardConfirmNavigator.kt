/*
 * Navigation listener type for the card confirmation screen; it adds no members.
 */
package veldalin.wallet.withdraw.bankcard.confirm

import app.navigation.NavigationListener

interface WithdrawCardConfirmNavigator : NavigationListener
