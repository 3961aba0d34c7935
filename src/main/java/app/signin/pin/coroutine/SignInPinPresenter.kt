package app.signin.pin.coroutine

import app.auth.AuthManager
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

/**
 * Presenter of the sign-in PIN screen: checks the entered (or biometric-stored) PIN with the
 * server. [authMode] tells a first sign-in (Authorization) from a re-check (Validation).
 */
class SignInPinPresenter(
    val authManager: AuthManager,
    val authMode: SignInPinFragment.AuthMode,
    val serverKey: String
) : BaseViewModel<SignInPinView>(), ViewPresenter<SignInPinView> {

    /** Failures of a launched job clear the entry, report the error and stop the loading state. */
    fun errorHandler(): CoroutineContext = PinErrorHandler(CoroutineExceptionHandler, this)
}
