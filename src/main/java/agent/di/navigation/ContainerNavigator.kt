package agent.di.navigation

import agent.patentconfirm.ui.PeriodContract
import androidx.fragment.app.Fragment

/**
 * Navigator of the patent period step inside AgentContainerFragment (registered under
 * PeriodContract); [fragment] is the container.
 */
class ContainerNavigator(@JvmField val fragment: Fragment) : PeriodContract
