package app.client.wallet.hosts.dialog

import androidx.fragment.app.Fragment
import app.transfer.request.RequestTransferContract

/**
 * Fragment host that implements [RequestTransferContract].
 */
class RequestTransferHost(@JvmField val fragment: Fragment) : RequestTransferContract
