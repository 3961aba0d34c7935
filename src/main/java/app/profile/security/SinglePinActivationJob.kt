/*
 * Activates the single PIN off the main dispatcher while the security screen shows loading. It
 * then refreshes the payment state from isSinglePin2 with a confirmation string. Failures are
 * logged and reported through the fragment, and finally hides loading on both paths.
 */
package app.profile.security

import app.auth.ActivateSinglePinContinuation
import app.ui.focus.BaseFragment
import kotlinx.coroutines.Dispatchers
import veldalin.wallet.nambaone.R
import kotlinx.coroutines.withContext

class SinglePinActivationJob(private val presenter: SecurityPresenter) {
    suspend fun run() {
        try {
            (presenter.view as SecurityFragment?)?.showLoading(true)
            // The continuation is built and invoked at once; only this call leaves the caller's
            // dispatcher.
            withContext(Dispatchers.Default) { ActivateSinglePinContinuation(presenter.authInteractor)() }
            (presenter.view as SecurityFragment?)?.updatePaymentState(presenter.authInteractor.isSinglePin2(), R.string.auth_single_pin_activated)
        } catch (throwable: Throwable) {
            timber.log.Timber.e("Error while activating single pin")
            (presenter.view as BaseFragment?)?.reportError(throwable)
        } finally {
            (presenter.view as SecurityFragment?)?.showLoading(false)
        }
    }
}
