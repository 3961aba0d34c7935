package app.fragment.hosts.dialog

import androidx.fragment.app.Fragment
import app.transfer.request.RequestTransferContract

/** Host of the request-transfer screen (receive a transfer): it opens its next screens from [fragment]. */
interface RequestTransferScreenHost : RequestTransferContract {
    val fragment: Fragment
}

class RequestTransferScreenHostImpl(override val fragment: Fragment) : RequestTransferScreenHost
