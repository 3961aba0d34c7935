/*
 * Navigation contract for the phone-entry step, adding nothing to NavigationListener.
 */
package app.wallet.insets.actionbar.padding

import app.navigation.NavigationListener

interface TransferPhoneRouter : NavigationListener
