package app.fragment.hosts.dialog

import androidx.fragment.app.Fragment
import topup.view.TopupComponent

/** Host of the agent top-up confirmation: [fragment] is the one the confirmation's next screens replace. */
interface TopupAgentConfirmScreenHost : TopupComponent

class TopupAgentConfirmScreenHostImpl(override val fragment: Fragment) : TopupAgentConfirmScreenHost
