/*
 * Shows loading, passes the signIn result to handleSignInResult, clears the pin and reports any
 * Throwable, and hides loading in finally.
 */
package app.jalrafen.presenter

suspend fun BiometricSignInCoroutine( presenter: PaymentPinPresenter,  authPresenter: PaymentPinPresenter,  serverKey: String) = try {
    presenter.view?.showLoading(true)
    val result = authPresenter.authInteractor.signIn(serverKey)
    presenter.handleSignInResult(result)
} catch (e: Throwable) {
    presenter.view?.clearPin()
    presenter.view?.reportError(e)
} finally {
    presenter.view?.showLoading(false)
}
