package app.fragment.hosts.dialog

import androidx.fragment.app.Fragment
import app.wallet.insets.actionbar.padding.TransferPhoneRouter

/**
 * Host of the transfer-by-phone screen: its next screens (the favourites, the transfer) replace
 * the content of [fragment].
 */
interface TransferPhoneScreenHost : TransferPhoneRouter {
    val fragment: Fragment
}

/** A [DialogFragmentHost], the type the transfer-by-phone screen casts its router to. */
class TransferPhoneScreenHostImpl(fragment: Fragment) : DialogFragmentHost(fragment), TransferPhoneScreenHost
