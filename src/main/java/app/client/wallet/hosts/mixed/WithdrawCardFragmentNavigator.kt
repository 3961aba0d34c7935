package app.client.wallet.hosts.mixed

import androidx.fragment.app.Fragment
import app.wallet.list.header.WithdrawCardNavigator

/**
 * Fragment host that implements [WithdrawCardNavigator].
 */
class WithdrawCardFragmentNavigator(@JvmField val fragment: Fragment) : WithdrawCardNavigator
