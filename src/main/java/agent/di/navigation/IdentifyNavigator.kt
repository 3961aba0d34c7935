package agent.di.navigation

import agent.di.AgentNavigator
import agent.patentconfirm.util.AgentPatentNavigator

/**
 * Navigator of the agent patent screens that leave the container for activity-level flows
 * (registered under AgentPatentNavigator); it goes through the activity's [navigator].
 */
class IdentifyNavigator(@JvmField val navigator: AgentNavigator) : AgentPatentNavigator
