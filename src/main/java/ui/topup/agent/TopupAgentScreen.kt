/*
 * View type for the agent top-up entry screen, adding nothing to BaseView.
 */
package ui.topup.agent

import app.ui.focus.BaseView

interface TopupAgentScreen : BaseView
