package app.fragment.hosts.mixed

import androidx.fragment.app.Fragment
import agent.patentconfirm.ui.PatentConfirmRouter

/** Host of the patent payment confirmation: the payment preview opens from [fragment]. */
interface PatentConfirmScreenHost : PatentConfirmRouter {
    val fragment: Fragment
}

class PatentConfirmScreenHostImpl(override val fragment: Fragment) : PatentConfirmScreenHost
