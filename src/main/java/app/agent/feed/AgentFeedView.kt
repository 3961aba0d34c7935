/*
 * View contract for the agent feed, adding nothing to BaseView.
 */
package app.agent.feed

import app.ui.focus.BaseView

interface AgentFeedView : BaseView
