/*
 * Navigation contract for the agent feed, adding nothing to NavigationListener.
 */
package app.agent.feed

import app.navigation.NavigationListener

interface AgentFeedRouter : NavigationListener
