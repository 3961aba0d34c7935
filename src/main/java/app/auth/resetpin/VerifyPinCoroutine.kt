/*
 * Checks the entered PIN by signing in with its serverKey hash, then passes the result to
 * handleSignInResult. Exceptions count as a wrong PIN.
 */
package app.auth.resetpin

import timber.log.Timber

internal suspend fun ResetPinPresenter.verifyPinCoroutine(pinCode: String) {
    (view as? ResetPinFragment)?.showLoading(true)
    try {
        // Stored before the sign-in call, so pin keeps the attempted value even when sign-in
        // fails.
        pin = pinCode
        val result = authInteractor.signIn(authInteractor.hashPin(pinCode, serverKey))
        ResetPinPresenter.handleSignInResult(this, result)
    } catch (throwable: Exception) {
        Timber.e(throwable, "error checking current pin")
        (view as? ResetPinFragment)?.showWrongPin()
        (view as? ResetPinFragment)?.vibrateFeedback(500)
    } finally {
        (view as? ResetPinFragment)?.showLoading(false)
    }
}
