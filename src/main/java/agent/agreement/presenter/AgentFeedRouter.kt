package agent.agreement.presenter

import app.navigation.NavigationListener

/**
 * Marker type that adds nothing to NavigationListener.
 */
interface AgentFeedRouter : NavigationListener
