/*
 * Router type for the fragment; it adds nothing to NavigationListener.
 */
package app.wallet.insets.recycler

import app.navigation.NavigationListener

interface TransferTypeRouter : NavigationListener
