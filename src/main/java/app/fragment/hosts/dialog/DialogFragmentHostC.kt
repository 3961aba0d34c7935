package app.fragment.hosts.dialog

import androidx.fragment.app.Fragment
import app.transfer.request.RequestTransferContract

/** Host of the request-transfer screen (receive a transfer): it opens its next screens from [fragment]. */
interface DialogFragmentHostC : RequestTransferContract {
    val fragment: Fragment
}

class DialogFragmentHostCImpl(override val fragment: Fragment) : DialogFragmentHostC
