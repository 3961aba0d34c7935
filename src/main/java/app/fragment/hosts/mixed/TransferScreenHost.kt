package app.fragment.hosts.mixed

import androidx.fragment.app.Fragment
import app.client.wallet.feature.transfer.actionbar.ActionBarPaddingContract

/** Host of the transfer screen with the bottom action bar: its next screens open from [fragment]. */
interface TransferScreenHost : ActionBarPaddingContract {
    val fragment: Fragment
}

class TransferScreenHostImpl(override val fragment: Fragment) : TransferScreenHost
