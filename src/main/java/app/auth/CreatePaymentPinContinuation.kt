/*
 * Sets a new payment PIN on the server through the auth repository, then turns single-PIN mode off
 * locally; the local step runs only if the request succeeds.
 */
package app.auth

import app.auth.repository.AuthRepositoryImpl

/**
 * Create Payment Pin
 * @param pin
 * @param confirmedPin
 */
internal class CreatePaymentPinContinuation(
    private val authManager: AuthManager,
    private val pin: String,
    private val confirmedPin: String
) {

    suspend operator fun invoke() {
        (authManager.authRemoteGateway as AuthRepositoryImpl).resetPaymentPin(pin, confirmedPin)
        authManager.setSinglePin(false)
    }

}
