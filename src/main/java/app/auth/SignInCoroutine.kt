package app.auth

import veldalin.nambaone.wallet.domain.auth.model.SignInResult

/**
 * Coroutine that signs in through the gateway and, on success, stores the salt and requests the push token.
 */
class SignInCoroutine(
    private val interactor: AuthManager,
    private val salt: String
) {
    suspend fun run(): SignInResult {
        val result = interactor.authRemoteGateway.signIn(salt)
        // The salt is stored, a push token requested and the auth data (single-PIN setting,
        // partner token) loaded only on Success. Any other result is returned unchanged.
        if (result is SignInResult.Success) {
            interactor.secureStorage.putString("KEY_PIN_CODE_SALT", salt)
            interactor.requestPushToken()
            interactor.loadAuthData()
        }
        return result
    }
}
