/*
 * Calls the presenter makes into the screen: loading, submit state and errors.
 */
package app.identify.otherfields

import app.ui.focus.BaseView

interface OtherFieldsView : BaseView {
    fun showLoading(isLoading: Boolean)
    fun setSubmitEnabled(isEnabled: Boolean)
    fun reportError(e: Throwable)
}
