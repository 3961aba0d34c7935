package app.auth

import app.auth.repository.AuthRepositoryImpl
import veldalin.nambaone.wallet.domain.auth.model.SignInResult

/**
 * Coroutine logic for verifying the payment PIN code against the gateway.
 */
class VerifyPaymentByPinCodeCoroutine(
    private val interactor: AuthManager,
    private val pinCode: String
) {
    suspend fun run(): SignInResult? {
        // This calls verifyPinAgain, not verifyPin. The cast throws for other gateway
        // implementations.
        return (interactor.authRemoteGateway as AuthRepositoryImpl).verifyPinAgain(pinCode)
    }
}
