/*
 * Resets the payment PIN on the gateway, then stores the encrypted PIN under the payment key if an
 * encryptor is given, and finally sets the single-PIN flag to false.
 */
package app.auth

import app.crypto.keys.EncodeCipher

/**
 * Coroutine processing resetPaymentPin request, persisting the updated payment PIN to secure storage.
 */
class ResetPaymentPinCoroutine(
    private val interactor: AuthManager,
    private val salt: String,
    private val pinCode: String,
    private val pinCodeEncryptor: EncodeCipher?,
    private val encryptedPin: String
) {
    suspend fun run() {
        interactor.authRemoteGateway.resetPaymentPin(salt, pinCode)
        // With a null encryptor nothing is stored locally, but the single-PIN flag is still
        // cleared.
        if (pinCodeEncryptor != null) {
            interactor.secureStorage.putStringWithCipher("KEY_PAYMENT_PIN_CODE", encryptedPin, pinCodeEncryptor)
        }
        interactor.setSinglePin(false)
    }
}
