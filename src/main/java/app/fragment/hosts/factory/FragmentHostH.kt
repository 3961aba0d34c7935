package app.fragment.hosts.factory

import androidx.fragment.app.Fragment
import agent.patentconfirm.util.AgentPatentNavigator

/** Host of the agent patent screens: their next screens open from [fragment]. */
interface FragmentHostH : AgentPatentNavigator {
    val fragment: Fragment
}

class FragmentHostHImpl(override val fragment: Fragment) : FragmentHostH
