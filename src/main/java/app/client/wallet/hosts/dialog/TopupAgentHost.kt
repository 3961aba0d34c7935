package app.client.wallet.hosts.dialog

import androidx.fragment.app.Fragment
import ui.topup.agent.TopupAgentView

/**
 * Fragment host that implements [TopupAgentView].
 */
class TopupAgentHost(
    val fragment: Fragment
) : TopupAgentView
