/*
 * Runs after a successful biometric prompt. It takes the unlocked Cipher and starts a biometric
 * sign-in on the presenter's coroutine scope, with the presenter's error handler attached.
 */
package app.signin.pin.coroutine

import javax.crypto.Cipher
import kotlinx.coroutines.launch

class BiometricCipherCallback(private val signInPinFragment: SignInPinFragment) : (Cipher) -> Unit {
    override fun invoke(cipher: Cipher) {
        val viewModel = signInPinFragment.viewModel
        viewModel.launch(viewModel.errorHandler()) {
            // The presenter fills both constructor roles.
            return@launch SignInByBiometricCoroutine(
                viewModel,
                viewModel,
                cipher
            ).invoke()
        }
    }
}
