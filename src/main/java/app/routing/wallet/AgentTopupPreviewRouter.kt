package app.routing.wallet

import androidx.fragment.app.Fragment

/**
 * Router of the agent top-up preview: the confirmation replaces [fragment].
 */
interface AgentTopupPreviewRouter {
    val fragment: Fragment
}
