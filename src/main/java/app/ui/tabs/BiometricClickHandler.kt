/*
 * Forwards a biometric button tap to the PinView's optional callback, and does nothing when that
 * callback is null.
 */
package app.ui.tabs

import veldalin.wallet.nambaone.uikit.widget.PinView

class BiometricClickHandler(private val pinView: PinView) :
    () -> Unit {

    override fun invoke() {
        pinView.onBiometricClicked?.invoke()
    }
}
