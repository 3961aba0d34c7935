package app.signin.pin.coroutine

import app.crypto.keys.DecodeCipher
import javax.crypto.Cipher
import kotlinx.coroutines.CoroutineScope

/**
 * Signs in with the PIN kept under the biometric key, hashed as a typed PIN is; [cipher] is the one
 * the biometric prompt unlocked.
 */
class SignInByBiometricCoroutine(
    private val viewModel: SignInPinPresenter,
    private val scope: CoroutineScope,
    private val cipher: Cipher
) {
    suspend operator fun invoke() {
        val pin = viewModel.authManager.secureStorage.decryptWithCipher("KEY_PIN_CODE", DecodeCipher(cipher))
            ?: return
        (viewModel.view as? SignInPinFragment)?.showLoading(true)
        val result = viewModel.authManager.signIn(viewModel.authManager.encodePinCode(pin, viewModel.serverKey))
        (viewModel.view as? SignInPinFragment)?.showLoading(false)
        SignInResultHandler(viewModel).invoke(result)
    }
}
