package app.client.wallet.hosts.dialog

import androidx.fragment.app.Fragment
import ui.topup.agent.TopupAgentNavigator

/**
 * Fragment host that implements [TopupAgentNavigator].
 */
class TopupAgentHost(
    val fragment: Fragment
) : TopupAgentNavigator
