package app.auth

import app.auth.repository.AuthRepositoryImpl
import app.crypto.keys.EncodeCipher
import veldalin.nambaone.wallet.data.auth.model.ResetAuthPinRequest

/**
 * Coroutine logic for resetting the PIN through the auth service and storing the encrypted PIN.
 */
class ResetPinCoroutine(
    private val interactor: AuthManager,
    private val salt: String,
    private val pinCode: String,
    private val pinCodeEncryptor: EncodeCipher?,
    private val encryptedPin: String
) {
    /**
     * The cast throws ClassCastException unless the gateway is AuthRepositoryImpl. The service is
     * called directly rather than through the gateway.
     */
    suspend fun run() {
        (interactor.authRemoteGateway as AuthRepositoryImpl).authService.resetAuthPin(
            ResetAuthPinRequest(salt, pinCode)
        )
        // Without an encryptor, the PIN is reset remotely but nothing is stored locally.
        if (pinCodeEncryptor != null) {
            interactor.secureStorage.putStringWithCipher("KEY_PIN_CODE", encryptedPin, pinCodeEncryptor)
        }
    }
}
