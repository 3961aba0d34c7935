package agent.agreement.presenter

import androidx.fragment.app.Fragment
import app.analytics.findMarkerInterface
import app.ui.focus.lookupNavigator

/**
 * Gives the [AgentFeedRouter] that the feature hosting [fragment] registered (a FragmentHost),
 * looked up when the router is first used.
 */
internal class AgentFeedRouterProvider(private val fragment: Fragment) : () -> AgentFeedRouter {
    override fun invoke(): AgentFeedRouter =
        fragment.lookupNavigator(findMarkerInterface(AgentFeedRouter::class.java).name)
}
