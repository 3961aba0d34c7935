package app.fragment.hosts

import androidx.fragment.app.Fragment
import agent.patentconfirm.util.AgentPatentView

/**
 * Fragment host that implements [AgentPatentView].
 */
class AgentPatentFragmentHost(
    private val fragment: Fragment
) : AgentPatentView
