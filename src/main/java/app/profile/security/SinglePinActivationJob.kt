package app.profile.security

import app.auth.ActivateSinglePinContinuation
import app.ui.focus.BaseFragment
import b0.a.r0
import veldalin.wallet.nambaone.R
import v.n.a.u_2

class SinglePinActivationJob(private val presenter: SecurityPresenter) {
    /**
     * Payment state is refreshed only if activation returns without throwing. Loading is cleared
     * in finally on both paths.
     */
    suspend fun run() {
        try {
            (presenter.view as SecurityFragment?)?.showLoading(true)
            u_2.F1(r0.a, ActivateSinglePinContinuation(presenter.authInteractor, null))
            (presenter.view as SecurityFragment?)?.updatePaymentState(presenter.authInteractor.isSinglePin2(), R.string.auth_single_pin_activated)
        } catch (throwable: Throwable) {
            j0.a.c.d.e("Error while activating single pin")
            (presenter.view as BaseFragment?)?.reportError(throwable)
        } finally {
            (presenter.view as SecurityFragment?)?.showLoading(false)
        }
    }
}
