package app.fragment.hosts.factory

import androidx.fragment.app.Fragment
import app.agent.feed.AgentFeedRouter
import app.fragment.hosts.FragmentHost

/** Host of the agent feed: the agreement and the patent screens open from [fragment]. */
interface AgentFeedScreenHost : AgentFeedRouter {
    val fragment: Fragment
}

/** A [FragmentHost], the type the agent screens cast their router to. */
class AgentFeedScreenHostImpl(fragment: Fragment) : FragmentHost(fragment), AgentFeedScreenHost
