/*
 * Submits one payment PIN: it shows loading, sends the PIN through the presenter's authInteractor
 * and passes the result on, and on failure it clears the entered PIN and reports the error.
 */
package app.jalrafen.presenter

import app.ui.focus.BaseFragment

/**
 * Same flow as ValidatePinJob, but calls signUp for the separate payment PIN.
 */
internal class ValidatePaymentPinJob(
    private val presenter: PaymentPinPresenter,
    private val pinCode: String,
) {
    suspend operator fun invoke() {
        // handleSignInResult is inside the try, so a throw from it also clears the PIN, and
        // loading is switched off either way.
        try {
            (presenter.view as? PaymentPinFragment)?.showLoading(true)
            val result = presenter.authInteractor.signUp(pinCode)
            presenter.handleSignInResult(result)
        } catch (e: Throwable) {
            (presenter.view as? PaymentPinFragment)?.clearPin()
            (presenter.view as? BaseFragment)?.reportError(e)
        } finally {
            (presenter.view as? PaymentPinFragment)?.showLoading(false)
        }
    }
}
