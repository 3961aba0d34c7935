package app.signin.pin.coroutine

import kotlinx.coroutines.CoroutineScope

/**
 * Signs in with the PIN typed on the screen: the PIN is hashed with the server key first.
 */
class SignInWithPinCoroutine(
    private val viewModel: SignInPinPresenter,
    private val scope: CoroutineScope,
    private val pinCode: String
) {
    suspend operator fun invoke() {
        (viewModel.view as? SignInPinFragment)?.showLoading(true)
        val pinHash = viewModel.authManager.hashPin(pinCode, viewModel.serverKey)
        val result = viewModel.authManager.signIn(pinHash)
        (viewModel.view as? SignInPinFragment)?.showLoading(false)
        SignInResultHandler(viewModel).invoke(result)
    }
}
