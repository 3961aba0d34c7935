/*
 * View contract for the service list; adds nothing beyond BaseView.
 */
package app.ui.insets

import app.ui.focus.BaseView

interface WithdrawSppListView : BaseView
