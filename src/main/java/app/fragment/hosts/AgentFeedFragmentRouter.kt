/*
 * Binds AgentFeedRouter to the fragment it is given, which it keeps private.
 */
package app.fragment.hosts

import androidx.fragment.app.Fragment
import app.agent.feed.AgentFeedRouter

class AgentFeedFragmentRouter(private val fragment: Fragment) : AgentFeedRouter
