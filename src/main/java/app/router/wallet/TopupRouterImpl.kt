package app.router.wallet

import androidx.fragment.app.Fragment
import agent.di.AgentContainerFragment
import app.analytics.replaceFeature
import app.wallet.topup.methods.TopupRouter

/**
 * Routes the top-up screens through [navigator], the fragment new screens replace.
 */
class TopupRouterImpl(val navigator: Fragment) : TopupRouter {

    /** Opens the agent feature (top-up through an agent) over the whole activity. */
    fun showDialog() {
        navigator.requireActivity().replaceFeature(AgentContainerFragment())
    }
}
