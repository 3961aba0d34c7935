package app.auth.pin

import app.ui.focus.BaseView

/** The screen that changes the payment pin, as its presenter drives it. */
interface ChangePinView : BaseView {
    fun showLoading(isLoading: Boolean)
    fun setPinLength(length: Int)
    fun showWrongPinError()
    fun vibrateFor(duration: Long)
    fun showBlockedDialog()
    fun navigateBack()
    fun reportError(e: Throwable)
}
