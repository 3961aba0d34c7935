/*
 * Agent navigator type; it only extends NavigationListener and adds nothing.
 */
package agent.di

import app.navigation.NavigationListener

interface AgentNavigator : NavigationListener
