package app.fragment.hosts.dialog

import androidx.fragment.app.Fragment
import ui.topup.agent.TopupAgentNavigator

/** Host of the top-up through an agent: the agent's screens open from [fragment]. */
internal interface DialogFragmentHostH : TopupAgentNavigator {
    val fragment: Fragment
}

internal class DialogFragmentHostHImpl(override val fragment: Fragment) : DialogFragmentHostH
