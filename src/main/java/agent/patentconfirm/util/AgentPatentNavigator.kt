/*
 * Marks agent patent navigation as a NavigationListener, adding no members.
 */
package agent.patentconfirm.util

import app.navigation.NavigationListener

interface AgentPatentNavigator : NavigationListener {}
