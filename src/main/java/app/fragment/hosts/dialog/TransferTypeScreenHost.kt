package app.fragment.hosts.dialog

import androidx.fragment.app.Fragment
import app.wallet.insets.recycler.TransferTypeRouter

/**
 * Host of the transfer type screen: the chosen kind of transfer (request, service list, phone,
 * Mbank) replaces the content of [fragment].
 */
interface TransferTypeScreenHost : TransferTypeRouter {
    val fragment: Fragment
}

class TransferTypeScreenHostImpl(override val fragment: Fragment) : TransferTypeScreenHost
