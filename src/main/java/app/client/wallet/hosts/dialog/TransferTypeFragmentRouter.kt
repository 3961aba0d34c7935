package app.client.wallet.hosts.dialog

import androidx.fragment.app.Fragment
import app.wallet.insets.recycler.TransferTypeRouter

/**
 * Fragment host that implements [TransferTypeRouter].
 */
class TransferTypeFragmentRouter(@JvmField val fragment: Fragment) : TransferTypeRouter
