package app.fragment.hosts.dialog

import androidx.fragment.app.Fragment
import app.wallet.refresh.state.BalanceScreen

/** Host of the balance screen: [fragment] opens the operation details (BalanceFragment casts its [BalanceScreen] to this). */
interface DialogFragmentHostA : BalanceScreen {
    val fragment: Fragment
}

class DialogFragmentHostAImpl(override val fragment: Fragment) : DialogFragmentHostA
