package app.fragment.hosts.dialog

import androidx.fragment.app.Fragment
import app.wallet.insets.actionbar.padding.TransferPhoneRouter

/**
 * Host of the transfer-by-phone screen: its next screens (the favourites, the transfer) replace
 * the content of [fragment].
 */
interface DialogFragmentHostB : TransferPhoneRouter {
    val fragment: Fragment
}

/** A [DialogFragmentHost], the type the transfer-by-phone screen casts its router to. */
class DialogFragmentHostBImpl(fragment: Fragment) : DialogFragmentHost(fragment), DialogFragmentHostB
