/*
 * Operations the presenter drives on the PIN screen.
 */
package app.jalrafen.presenter

import app.ui.focus.BaseView

interface PaymentPinView : BaseView {
    fun showLoading(isLoading: Boolean)
    fun clearPin()
    fun reportError(e: Throwable)
    fun showInfoMessage(message: Int)
}
