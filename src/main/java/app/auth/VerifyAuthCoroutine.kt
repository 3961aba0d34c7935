package app.auth

import app.auth.repository.AuthRepositoryImpl
import veldalin.nambaone.wallet.domain.auth.model.SignInResult

/**
 * Coroutine logic for verifying the auth PIN code against the gateway.
 */
class VerifyAuthCoroutine(
    private val interactor: AuthManager,
    private val pinCode: String
) {
    suspend fun run(): SignInResult? {
        // The cast throws ClassCastException for any gateway other than AuthRepositoryImpl.
        return (interactor.authRemoteGateway as AuthRepositoryImpl).verifyPin(pinCode)
    }
}
