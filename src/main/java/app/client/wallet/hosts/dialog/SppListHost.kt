package app.client.wallet.hosts.dialog

import androidx.fragment.app.Fragment
import app.transfer.spplist.SppListViewState

/**
 * Fragment host that implements [SppListViewState].
 */
class SppListHost(@JvmField val fragment: Fragment) : SppListViewState
