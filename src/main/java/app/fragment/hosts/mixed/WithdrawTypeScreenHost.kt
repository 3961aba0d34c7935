package app.fragment.hosts.mixed

import androidx.fragment.app.Fragment
import app.wallet.list.WithdrawTypeFlow

/** Host of the withdrawal type screen: the chosen way to withdraw replaces the content of [fragment]. */
interface WithdrawTypeScreenHost : WithdrawTypeFlow {
    val fragment: Fragment
}

/** A [MixedFragmentHost], the type the withdrawal type screen casts its router to. */
class WithdrawTypeScreenHostImpl(fragment: Fragment) : MixedFragmentHost(fragment), WithdrawTypeScreenHost
