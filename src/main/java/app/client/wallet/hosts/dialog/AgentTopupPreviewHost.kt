package app.client.wallet.hosts.dialog

import androidx.fragment.app.Fragment
import app.wallet.topup.agent.preview.AgentTopupPreviewView

/**
 * Fragment host that implements [AgentTopupPreviewView].
 */
class AgentTopupPreviewHost(private val fragment: Fragment) : AgentTopupPreviewView
