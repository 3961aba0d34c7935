/*
 * When run, passes the PinView's code as it stands at that moment to onPinCompleted, if that
 * callback is set.
 */
package app.ui.tabs

import veldalin.wallet.nambaone.uikit.widget.PinView

class PinCompletionRunnable(private val pinView: PinView) :
    Runnable {

    override fun run() {
        pinView.onPinCompleted?.invoke(pinView.pinCode)
    }
}
