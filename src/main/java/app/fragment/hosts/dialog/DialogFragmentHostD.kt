package app.fragment.hosts.dialog

import androidx.fragment.app.Fragment
import app.transfer.spplist.SppListViewState

/** Host of the list of transfer services (bank account, e-wallet): the chosen service opens from [fragment]. */
interface DialogFragmentHostD : SppListViewState {
    val fragment: Fragment
}

class DialogFragmentHostDImpl(override val fragment: Fragment) : DialogFragmentHostD
