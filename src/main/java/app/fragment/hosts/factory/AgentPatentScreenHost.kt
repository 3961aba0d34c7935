package app.fragment.hosts.factory

import androidx.fragment.app.Fragment
import agent.patentconfirm.util.AgentPatentNavigator

/** Host of the agent patent screens: their next screens open from [fragment]. */
interface AgentPatentScreenHost : AgentPatentNavigator {
    val fragment: Fragment
}

class AgentPatentScreenHostImpl(override val fragment: Fragment) : AgentPatentScreenHost
