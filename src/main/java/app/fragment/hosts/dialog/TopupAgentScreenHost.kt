package app.fragment.hosts.dialog

import androidx.fragment.app.Fragment
import ui.topup.agent.TopupAgentNavigator

/** Host of the top-up through an agent: the agent's screens open from [fragment]. */
internal interface TopupAgentScreenHost : TopupAgentNavigator {
    val fragment: Fragment
}

internal class TopupAgentScreenHostImpl(override val fragment: Fragment) : TopupAgentScreenHost
