package app.fragment.hosts

import androidx.fragment.app.Fragment
import agent.patentconfirm.util.AgentPatentNavigator

/**
 * Fragment host that implements [AgentPatentNavigator].
 */
class AgentPatentFragmentHost(
    private val fragment: Fragment
) : AgentPatentNavigator
