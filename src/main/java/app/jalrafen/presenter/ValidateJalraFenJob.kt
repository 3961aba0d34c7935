package app.jalrafen.presenter

import app.ui.focus.BaseFragment

/**
 * Same flow as ValidatePinJob, but calls signUp for the separate payment PIN.
 */
internal class ValidateJalraFenJob(
    private val presenter: JalraFenPresenter,
    private val pinCode: String,
) {
    suspend operator fun invoke() {
        try {
            (presenter.view as? JalraFenFragment)?.showLoading(true)
            val result = presenter.authInteractor.signUp(pinCode)
            presenter.handleSignInResult(result)
        } catch (e: Throwable) {
            (presenter.view as? JalraFenFragment)?.clearPin()
            (presenter.view as? BaseFragment)?.reportError(e)
        } finally {
            (presenter.view as? JalraFenFragment)?.showLoading(false)
        }
    }
}
