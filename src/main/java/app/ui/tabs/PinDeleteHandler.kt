/*
 * Removes the last PIN digit and refreshes the display, and dropLast leaves an empty code empty.
 */
package app.ui.tabs

import veldalin.wallet.nambaone.uikit.widget.PinView

class PinDeleteHandler(private val pinView: PinView) :
    () -> Unit {

    override fun invoke() {
        pinView.pinCode = pinView.pinCode.dropLast(1)
        pinView.updatePinDisplay()
    }
}
