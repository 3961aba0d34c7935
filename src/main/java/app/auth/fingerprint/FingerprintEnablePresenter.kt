/*
 * Drives the PIN check for enabling fingerprint. load sets the PIN length from the remote auth
 * setting, and checkPinCode encrypts the PIN with serverKey and signs in. handleSignInResult then
 * either starts biometric authentication or marks the PIN wrong. Every view update casts view to
 * FingerprintEnableFragment and is skipped when no view is attached.
 */
package app.auth.fingerprint

import android.widget.TextView
import app.auth.AuthManager
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.ui.util.getThemeColor
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.auth.model.SignInResult
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.PinView
import timber.log.Timber

class FingerprintEnablePresenter(
    val authInteractor: AuthManager,
    val serverKey: String,
) : BaseViewModel<FingerprintEnableView>(), ViewPresenter<FingerprintEnableView> {
    /**
     * Holds the entered PIN between sign-in success and biometric success, when CipherPinSaver
     * stores it.
     */
    var pinCode: String? = null

    fun handleSignInResult(result: SignInResult, pinCode: String) {
        // Results other than Success and WrongPin change nothing on screen.
        if (result is SignInResult.Success) {
            // authenticate receives this stored value, while the field keeps the PIN just typed;
            // with no stored value nothing further happens.
            val pin = authInteractor.getPinCodeValue()
            if (pin != null) {
                // Assigned before authenticate so the success callback can read it.
                this.pinCode = pinCode
                (view as FingerprintEnableFragment?)?.run {
                    biometricHelper.authenticate(pin.value)
                }

            }
        } else if (result == SignInResult.WrongPin) {
            (view as FingerprintEnableFragment?)?.run {
                requireView().findViewById<TextView>(R.id.pinCodeInfoTextView).setText(R.string.auth_wrong_pin)
                requireView().findViewById<TextView>(R.id.pinCodeInfoTextView).setTextColor(getThemeColor(R.attr.colorErrorOnPrimary))
                // FingerprintInfoUpdater is handed to PinView to put back the activate prompt and
                // icon color.
                requireView().findViewById<PinView>(R.id.pinView).setOnWrongPin(
                    FingerprintInfoUpdater(this)
                )
            }
        }
    }

    fun checkPinCode(pinCode: String) {
        launch {
            try {
                (view as FingerprintEnableFragment?)?.showLoading(true)
                val encrypted = authInteractor.encryptPin(pinCode, serverKey)
                val result = authInteractor.signIn(encrypted)
                (view as FingerprintEnableFragment?)?.showLoading(false)
                // Loading was switched off just above, so the PIN view leaves its loading state
                // before the error text or the biometric prompt appears.
                handleSignInResult(result, pinCode)
            } catch (e: Throwable) {
                Timber.e(e, " Failed to check user pin code")
                (view as FingerprintEnableFragment?)?.showLoading(false)
                (view as FingerprintEnableFragment?)?.reportError(e)
            }
        }
    }

    fun load() {
        launch {
            try {
                (view as FingerprintEnableFragment?)?.showLoading(true)
                val setting = authInteractor.authRemoteGateway.getAuthSetting()
                // Legacy accounts use 6-digit PINs; otherwise PinView keeps its default length.
                if (setting.isPinLegacy) {
                    (view as FingerprintEnableFragment?)?.run {
                        requireView().findViewById<PinView>(R.id.pinView).setLength(6)
                    }
                }
            } catch (e: Exception) {
                (view as FingerprintEnableFragment?)?.reportError(e)
            } finally {
                (view as FingerprintEnableFragment?)?.showLoading(false)
            }
        }
    }
}
