/*
 * Implements DetailsScreenNavigator by swapping the activity's current feature for a fresh
 * AgentContainerFragment.
 */
package app.ui.fragment.router

import androidx.fragment.app.Fragment
import agent.di.AgentContainerFragment
import app.analytics.replaceFeature
import app.payment.ui.DetailsScreenNavigator

class DetailsScreenRouter(val fragment: Fragment) : DetailsScreenNavigator {

    override fun openDetailsScreen() {
        // requireActivity throws if the fragment is detached, so call this only while it is
        // attached.
        val activity = fragment.requireActivity()
        activity.replaceFeature(AgentContainerFragment())
    }
}

/** The DetailsScreenRouter NavigationFragment registers for the screens it holds. */
typealias DetailsScreenRouterImpl = DetailsScreenRouter
