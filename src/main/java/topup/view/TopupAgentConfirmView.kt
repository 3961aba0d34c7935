/*
 * Top-up confirmation view type; it adds no members to BaseView.
 */
package topup.view

import app.ui.focus.BaseView

interface TopupAgentConfirmView : BaseView
