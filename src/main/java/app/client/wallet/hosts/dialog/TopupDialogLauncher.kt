/*
 * Implements TopupRouter for a fragment by opening an agent container screen.
 */
package app.client.wallet.hosts.dialog

import androidx.fragment.app.Fragment
import app.analytics.replaceFeature
import agent.di.AgentContainerFragment
import app.wallet.topup.methods.TopupRouter

class TopupDialogLauncher(private val fragment: Fragment) : TopupRouter {
    fun showDialog() {
        // This matches the favourite-list launcher, and requireActivity fails when the fragment is
        // detached.
        fragment.requireActivity().replaceFeature(AgentContainerFragment())
    }
}
