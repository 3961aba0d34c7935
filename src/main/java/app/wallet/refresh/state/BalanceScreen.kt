package app.wallet.refresh.state

import app.navigation.NavigationListener

/**
 * Type that BalanceFragment asks holder for; the result is cast to WalletBalanceScreenHost.
 */
public interface BalanceScreen : NavigationListener
