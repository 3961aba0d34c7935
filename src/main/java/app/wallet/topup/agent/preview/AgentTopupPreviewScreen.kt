/*
 * Screen contract for the agent top-up preview: loading toggle and error reporting.
 */
package app.wallet.topup.agent.preview

import app.ui.focus.BaseView

interface AgentTopupPreviewScreen : BaseView {
    fun showLoading(isLoading: Boolean)

    fun reportError(e: Throwable)
}
