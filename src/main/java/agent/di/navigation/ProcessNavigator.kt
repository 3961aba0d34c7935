package agent.di.navigation

import androidx.fragment.app.Fragment
import app.fragment.hosts.FragmentHost

/**
 * Navigator of the agent process inside AgentContainerFragment: registered under AgentFeedRouter
 * (through FragmentHost), so the feed and agreement screens open their next screens in the
 * container.
 */
class ProcessNavigator(fragment: Fragment) : FragmentHost(fragment)
