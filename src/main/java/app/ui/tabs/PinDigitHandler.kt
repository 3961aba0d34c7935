/*
 * Appends a typed digit to the PinView's code until the code reaches pinLength, then schedules
 * completion on the container.
 */
package app.ui.tabs

import veldalin.wallet.nambaone.uikit.widget.PinView

class PinDigitHandler(private val pinView: PinView) :
    (Char) -> Unit {

    override fun invoke(digit: Char) {
        if (pinView.pinCode.length == pinView.pinLength)
            return
        if (pinView.pinCode.length < pinView.pinLength) {
            pinView.pinCode += digit
            pinView.updatePinDisplay()
        }
        if (pinView.pinCode.length == pinView.pinLength) {
            // With pinLength 4, the digit that makes "1234" posts completion 100 ms later, and any
            // further digit returns early above.
            pinView.container.postDelayed(
                PinCompletionRunnable(pinView), 100
            )
        }
    }
}
