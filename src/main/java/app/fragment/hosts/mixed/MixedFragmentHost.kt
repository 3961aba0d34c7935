package app.fragment.hosts.mixed

import androidx.fragment.app.Fragment
import app.wallet.list.WithdrawTypeFlow
import app.wallet.list.footer.BankCardListView

/** Navigator of the withdrawal screens: they open the next step from [fragment]. */
open class MixedFragmentHost(@JvmField val fragment: Fragment) : BankCardListView, WithdrawTypeFlow
