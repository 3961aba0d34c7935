package app.fragment.hosts.dialog

import androidx.fragment.app.Fragment
import app.wallet.topup.agent.preview.AgentTopupPreviewView

/** Host of the agent top-up preview: the confirmation opens from [fragment]. */
interface DialogFragmentHostK : AgentTopupPreviewView {
    val fragment: Fragment
}

class DialogFragmentHostKImpl(override val fragment: Fragment) : DialogFragmentHostK
