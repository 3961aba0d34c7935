package app.fragment.hosts.dialog

import androidx.fragment.app.Fragment
import app.transfer.spplist.SppListViewState

/** Host of the list of transfer services (bank account, e-wallet): the chosen service opens from [fragment]. */
interface SppListScreenHost : SppListViewState {
    val fragment: Fragment
}

class SppListScreenHostImpl(override val fragment: Fragment) : SppListScreenHost
