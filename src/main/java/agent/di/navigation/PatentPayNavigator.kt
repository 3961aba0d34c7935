package agent.di.navigation

import agent.di.AgentNavigator
import agent.patentconfirm.ui.PatentConfirmRouter

/**
 * Navigator of the patent payment confirmation (registered under PatentConfirmRouter); payment
 * opens through the activity's [navigator].
 */
class PatentPayNavigator(@JvmField val navigator: AgentNavigator) : PatentConfirmRouter
