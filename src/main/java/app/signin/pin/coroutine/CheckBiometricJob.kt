/*
 * Decides on each start whether to offer biometric sign-in. When biometrics are not enabled, it
 * deletes the stored PIN code and stops. When they are enabled and a stored PIN entry exists, it
 * shows the fingerprint icon and opens the prompt with that entry's cipher.
 */
package app.signin.pin.coroutine

import kotlinx.android.synthetic.main.fragment_auth_signin_pin.*
import veldalin.nambaone.wallet.domain.auth.model.BiometricStatus

class CheckBiometricJob(private val viewModel: SignInPinPresenter) {
    suspend operator fun invoke() {
        if (viewModel.authManager.biometricStatus != BiometricStatus.ENABLED) {
            viewModel.authManager.deletePinCode()
            return
        }

        // With no stored entry there is nothing to unlock, so the pad stays as it is.
        val pinCipher = viewModel.authManager.pinCodeEntry ?: return

        (viewModel.view as? SignInPinFragment)?.apply {
            pinView.setFingerprintVisible(true)
        }

        (viewModel.view as? SignInPinFragment)?.apply {
            biometricManager.authenticate(pinCipher.value)
        }
    }
}
