package app.fragment.hosts.factory

import androidx.fragment.app.Fragment
import agent.patentconfirm.ui.PeriodContract

/** Host of the choice of a patent's period: the next step opens from [fragment]. */
interface PatentPeriodScreenHost : PeriodContract {
    val fragment: Fragment
}

class PatentPeriodScreenHostImpl(override val fragment: Fragment) : PatentPeriodScreenHost
