package app.auth

import app.crypto.keys.EncodeCipher

/**
 * Coroutine logic for completing registration via gateway, storing the PIN code salt and the encrypted PIN, then requesting the push token.
 */
class RegisterCompleteCoroutine(
    private val interactor: AuthManager,
    private val salt: String,
    private val pinCode: String,
    private val pinCodeEncryptor: EncodeCipher?,
    private val encryptedPin: String
) {
    suspend fun run() {
        // Sign-up runs first, so if it throws, no salt or PIN is stored and no push token is
        // requested.
        interactor.authRemoteGateway.signUp(salt, pinCode)
        interactor.secureStorage.putString("KEY_PIN_CODE_SALT", salt)
        // The salt is always stored, but the encrypted PIN is stored only when an encryptor is
        // supplied.
        if (pinCodeEncryptor != null) {
            interactor.secureStorage.putStringWithCipher("KEY_PIN_CODE", encryptedPin, pinCodeEncryptor)
        }
        interactor.requestPushToken()
    }
}
