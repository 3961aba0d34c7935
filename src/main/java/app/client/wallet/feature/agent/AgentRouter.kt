package app.client.wallet.feature.agent

import app.navigation.NavigationListener

/**
 * Navigation contract of the agent screens; its implementation is registered by the host
 * fragment and found by this type.
 */
interface AgentRouter : NavigationListener
