/*
 * Host type for agent navigation; it only extends BaseView and declares nothing.
 */
package agent.di

import app.ui.focus.BaseView

interface AgentNavigationHost : BaseView
