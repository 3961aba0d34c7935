package app.client.wallet.feature.transfer.actionbar

import app.navigation.NavigationListener

/**
 * Navigation contract of the transfer screen's action bar; its implementation is registered by
 * the host fragment and found by this type.
 */
interface ActionBarPaddingContract : NavigationListener
