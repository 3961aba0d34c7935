package app.fragment.hosts.dialog

import androidx.fragment.app.Fragment
import app.routing.wallet.AgentTopupPreviewRouter
import app.wallet.topup.agent.preview.AgentTopupPreviewView

/**
 * Host of the agent top-up preview: the confirmation opens from [fragment]. It is the
 * [AgentTopupPreviewRouter] the preview casts its navigator to.
 */
interface AgentTopupPreviewScreenHost : AgentTopupPreviewView, AgentTopupPreviewRouter {
    override val fragment: Fragment
}

class AgentTopupPreviewScreenHostImpl(override val fragment: Fragment) : AgentTopupPreviewScreenHost
