package app.client.wallet.hosts.mixed

import androidx.fragment.app.Fragment
import app.navigation.NavigationListener

/**
 * Fragment host that implements [NavigationListener].
 */
class WithdrawCardNavigationHost(fragment: Fragment) : NavigationListener
