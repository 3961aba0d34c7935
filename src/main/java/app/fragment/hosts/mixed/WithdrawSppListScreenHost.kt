package app.fragment.hosts.mixed

import androidx.fragment.app.Fragment
import app.ui.insets.WithdrawSppNavigator

/** Host of the list of withdrawal services: the chosen service opens from [fragment]. */
interface WithdrawSppListScreenHost : WithdrawSppNavigator {
    val fragment: Fragment
}

/** A [WithdrawSppNavigatorImpl], the type the withdrawal service list casts its navigator to. */
class WithdrawSppListScreenHostImpl(fragment: Fragment) : WithdrawSppNavigatorImpl(fragment), WithdrawSppListScreenHost
