package app.auth

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import veldalin.nambaone.wallet.domain.auth.model.SignInResult

/**
 * Coroutine logic for signing in with a PIN code.
 * Switches to a background dispatcher and delegates to the sign in coroutine.
 */
class SignInByPinCodeCoroutine(
    private val interactor: AuthManager,
    private val pinCode: String
) {
    suspend fun run(): SignInResult = withContext(Dispatchers.IO) {
        // pinCode goes in the salt position, so on Success it is stored under KEY_PIN_CODE_SALT.
        SignInCoroutine(interactor, pinCode).run()
    }
}
