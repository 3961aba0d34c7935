package app.fragment.hosts.factory

import androidx.fragment.app.Fragment
import app.client.wallet.feature.agent.AgentRouter

/** Host of the agent screens opened from the profile: their next screens open from [fragment]. */
interface ProfileAgentScreenHost : AgentRouter {
    val fragment: Fragment
}

class ProfileAgentScreenHostImpl(override val fragment: Fragment) : ProfileAgentScreenHost
