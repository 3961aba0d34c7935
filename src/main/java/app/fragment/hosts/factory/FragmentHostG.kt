package app.fragment.hosts.factory

import androidx.fragment.app.Fragment
import app.client.wallet.feature.agent.AgentRouter

/** Host of the agent screens opened from the profile: their next screens open from [fragment]. */
interface FragmentHostG : AgentRouter {
    val fragment: Fragment
}

class FragmentHostGImpl(override val fragment: Fragment) : FragmentHostG
