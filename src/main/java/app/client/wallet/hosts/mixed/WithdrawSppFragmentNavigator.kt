package app.client.wallet.hosts.mixed

import androidx.fragment.app.Fragment
import app.ui.insets.WithdrawSppNavigator

/**
 * Fragment host that implements [WithdrawSppNavigator].
 */
class WithdrawSppFragmentNavigator(private val fragment: Fragment) : WithdrawSppNavigator
