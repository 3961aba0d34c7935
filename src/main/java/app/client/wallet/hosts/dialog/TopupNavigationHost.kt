package app.client.wallet.hosts.dialog

import androidx.fragment.app.Fragment
import app.navigation.NavigationListener

/**
 * Fragment host that implements [NavigationListener].
 */
class TopupNavigationHost(fragment: Fragment) : NavigationListener
