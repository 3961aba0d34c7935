/*
 * Navigation contract that the withdraw-type screen gets as its flow and router.
 */
package app.wallet.list

import app.navigation.NavigationListener

interface WithdrawTypeFlow : NavigationListener
