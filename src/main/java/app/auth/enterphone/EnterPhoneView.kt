package app.auth.enterphone

import app.ui.focus.BaseView

interface EnterPhoneView : BaseView {
    fun showEditTextError(errorResId: Int?, show: Boolean)
    fun showLoading(isLoading: Boolean)
    fun setButtonEnabled(enabled: Boolean)

    /** Shows [errorResId] under the phone field, or clears the error when it is null. */
    fun showFieldError(errorResId: Int?) = showEditTextError(errorResId, errorResId != null)
}
