package app.fragment.hosts.factory

import androidx.fragment.app.Fragment
import agent.patentconfirm.ui.PeriodContract

/** Host of the choice of a patent's period: the next step opens from [fragment]. */
interface FragmentHostI : PeriodContract {
    val fragment: Fragment
}

class FragmentHostIImpl(override val fragment: Fragment) : FragmentHostI
