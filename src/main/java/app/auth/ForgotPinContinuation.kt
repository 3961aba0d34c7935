/*
 * Asks the server to start a PIN reset for one user, then stores the given cipher in secure
 * storage under the given key. A null cipher skips storage, and so does a request that throws.
 */
package app.auth

import app.auth.repository.AuthRepositoryImpl
import app.crypto.keys.EncodeCipher
import veldalin.nambaone.wallet.data.auth.model.ForgotPinRequest

class ForgotPinContinuation(
    private val authManager: AuthManager,
    private val userId: String,
    private val pinCode: EncodeCipher?,
    private val pinStorageKey: String
) {

    suspend operator fun invoke(
    ) {
        (authManager.authRemoteGateway as AuthRepositoryImpl).api.forgotPin(ForgotPinRequest(userId))
        pinCode?.let { authManager.secureStorage.putStringWithCipher("KEY_PIN_CODE", pinStorageKey, it) }
    }

}
