/*
 * Verifies the entered current pin by signing in with its serverKey hash and passing the result to
 * the presenter. The pin is stored first for the later change; any exception shows a wrong-pin
 * error with vibration.
 */
package app.auth.pin

internal class VerifyPinCoroutine(private val presenter: CreatePaymentPinPresenter, private val pin:String) {
    suspend fun run(){
        try {
            presenter.currentPin = pin
            val hashedCurrentPin = presenter.authInteractor.hashPin(
                presenter.currentPin,
                presenter.serverKey
            )
            val signInResult = presenter.authInteractor.signIn(hashedCurrentPin)
            presenter.handleSignInResult(signInResult)
        } catch (e: Exception) {
            timber.log.Timber.e(e,"error checking current pin")
            presenter.view?.showWrongPinError()
            presenter.view?.vibrateFor(500)
        } finally {
            presenter.view?.showLoading(false)
        }
    }
}
