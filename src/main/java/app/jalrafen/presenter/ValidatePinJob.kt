/*
 * Signs in with an already encoded PIN and passes the result to the presenter.
 */
package app.jalrafen.presenter

import app.ui.focus.BaseFragment

internal class ValidatePinJob(
    private val presenter: PaymentPinPresenter,
    private val pinCode: String,
) {
    suspend operator fun invoke() {
        try {
            (presenter.view as? PaymentPinFragment)?.showLoading(true)
            val result = presenter.authInteractor.signIn(pinCode)
            // Any throwable clears the typed PIN and reports the error, and loading is turned off
            // afterwards in every case.
            presenter.handleSignInResult(result)
        } catch (e: Throwable) {
            (presenter.view as? PaymentPinFragment)?.clearPin()
            (presenter.view as? BaseFragment)?.reportError(e)
        } finally {
            (presenter.view as? PaymentPinFragment)?.showLoading(false)
        }
    }
}
