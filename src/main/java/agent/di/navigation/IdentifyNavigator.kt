package agent.di.navigation

import agent.di.AgentNavigator
import agent.patentconfirm.util.AgentPatentView

/**
 * Navigator of the agent patent screens that leave the container for activity-level flows
 * (registered under AgentPatentView); it goes through the activity's [navigator].
 */
class IdentifyNavigator(@JvmField val navigator: AgentNavigator) : AgentPatentView
