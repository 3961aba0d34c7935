package app.jalrafen.presenter

/**
 * Same flow as BiometricSignInCoroutine, but calls signUp instead of signIn.
 */
suspend fun BiometricPaymentSignInCoroutine( presenter: PaymentPinPresenter,  authPresenter: PaymentPinPresenter,  serverKey: String) = try {
    presenter.view?.showLoading(true)
    val result = authPresenter.authInteractor.signUp(serverKey)
    presenter.handleSignInResult(result)
} catch (e: Throwable) {
    presenter.view?.clearPin()
    presenter.view?.reportError(e)
} finally {
    presenter.view?.showLoading(false)
}
