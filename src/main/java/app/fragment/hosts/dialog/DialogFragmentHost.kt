package app.fragment.hosts.dialog

import androidx.fragment.app.Fragment
import app.wallet.insets.actionbar.padding.TransferPhoneRouter

/** [TransferPhoneRouter] whose [fragment] hosts the screens opened from the transfer phone screen. */
open class DialogFragmentHost(@JvmField val fragment: Fragment) : TransferPhoneRouter
