/*
 * Submits a pin change: hashes the current and new pins, passes both hashes to the continuation,
 * and leaves the screen on success. On any exception it logs, reports, resets the input to six
 * digits and vibrates.
 */
package app.auth.pin

internal class CreatePinCoroutine(private val presenter: CreatePaymentPinPresenter) {
    suspend fun run() {
        try {
            presenter.view?.showLoading(true)

            // Both pins are hashed with the same serverKey, so the server receives only hashes.
            val hashedCurrentPin = presenter.authInteractor.hashPin(
                    presenter.currentPin, presenter.serverKey)
            val hashedNewPin = presenter.authInteractor.hashPin(
                    presenter.newPin, presenter.serverKey)
            app.auth.CreatePaymentPinContinuation(presenter.authInteractor, hashedCurrentPin, hashedNewPin)()
            presenter.view?.navigateBack()
        } catch (e: Exception) {
            timber.log.Timber.e(e,"error setting new pin")
            presenter.view?.reportError(e)
            presenter.view?.setPinLength(6)
            presenter.view?.vibrateFor(500)
        } finally {
            // Cleared on both paths, so a failed attempt needs the new pin entered again.
            presenter.newPin=""
            presenter.view?.showLoading(false)
        }
    }
}
