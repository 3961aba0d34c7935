/*
 * Handles the result of a pin sign-in on the fingerprint-enable screen. On success it keeps the
 * entered pin and starts biometric authentication with the stored payment-pin cipher value. On a
 * wrong pin it shows an error text and the pin field's error effect, and puts the text colour back
 * when that effect ends. All UI work goes through the attached view cast to
 * PayFingerprintEnableFragment, so nothing happens while no view is attached.
 */
package app.auth.pin.change

import android.view.View
import android.widget.TextView
import app.auth.AuthManager
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.ui.util.getThemeColor
import veldalin.nambaone.wallet.domain.auth.model.SignInResult
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.PinView
import user.interactor.UserInteractor

class ChangePinPresenter(
    val authInteractor: AuthManager,
    userInteractor: UserInteractor,
    val serverKey: String
) : BaseViewModel<PayFingerprintEnableView>(), ViewPresenter<PayFingerprintEnableView> {

    /**
     * Set only after a successful sign-in for which a payment-pin cipher value exists. Otherwise
     * it stays null.
     */
    var pinCode: String? = null

    fun onSignInResult(signInResult: SignInResult, pinCode: String) {
        if (signInResult is SignInResult.Success) {
            // If no payment-pin cipher value is stored, the success is ignored: pinCode is not
            // saved and no biometric prompt starts.
            authInteractor.getPaymentPinCodeValue()?.let { encodeCipher ->
                this.pinCode = pinCode
                (view as PayFingerprintEnableFragment?)?.biometricAuthController?.authenticate(encodeCipher.value)
            }
        } else if (signInResult == SignInResult.WrongPin) {
            (view as PayFingerprintEnableFragment?)?.let { fragment ->
                (fragment.view?.findViewById<View>(R.id.pinCodeInfoTextView) as TextView)
                    .setText(R.string.auth_wrong_pin)
                (fragment.view?.findViewById<View>(R.id.pinCodeInfoTextView) as TextView)
                    .setTextColor(fragment.getThemeColor(R.attr.colorErrorOnPrimary))
                (fragment.view?.findViewById<View>(R.id.pinView) as PinView).showError {
                    (fragment.view?.findViewById<View>(R.id.pinCodeInfoTextView) as TextView)
                        .setTextColor(fragment.getThemeColor(R.attr.colorIconOnPrimary))
                }
            }
        }
    }

}
