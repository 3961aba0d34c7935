/*
 * Turns single-PIN mode on: sends a configure request with true to the auth API, then records the
 * flag locally, which happens only if the request succeeds.
 */
package app.auth

import app.auth.repository.AuthRepositoryImpl
import veldalin.nambaone.wallet.data.auth.model.ResetPaymentPinRequest

/**
 * Activate Single Pin
 */
internal class ActivateSinglePinContinuation(private val authManager: AuthManager) {

    suspend operator fun invoke() {
        (authManager.authRemoteGateway as AuthRepositoryImpl).api.configurePaymentPin(ResetPaymentPinRequest(true))
        authManager.setSinglePin(true)
    }

}
