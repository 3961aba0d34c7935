/*
 * Contract the presenter uses to toggle the save button's loading state.
 */
package app.identify.passport

import app.ui.focus.BaseView

interface PassportView : BaseView {
    fun showLoading(isLoading: Boolean)
}
