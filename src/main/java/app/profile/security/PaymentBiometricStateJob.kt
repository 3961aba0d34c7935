/*
 * Maps the payment biometric status from the presenter's auth manager onto the touch payment row
 * of SecurityFragment. No hardware hides the row. Available or enabled goes through
 * setTouchPaymentState with false or true. When presenter.view is null, each branch does nothing.
 * A thrown error, including one from requireView, also hides the row.
 */
package app.profile.security

import android.view.View
import com.google.android.material.switchmaterial.SwitchMaterial
import veldalin.nambaone.wallet.domain.auth.model.BiometricStatus as BiometricState
import veldalin.wallet.nambaone.R

class PaymentBiometricStateJob(private val presenter: SecurityPresenter) {
    fun run() {
        // Any failure reading the status hides touch payment rather than leaving the row in an
        // unknown state.
        try {
            when (presenter.authInteractor.getPaymentBiometricStatus()) {
                BiometricState.NO_HARDWARE -> (presenter.view as SecurityFragment?)?.let {
                    it.requireView().findViewById<View>(R.id.touchPaymentLayout).setVisibility(View.GONE)
                }
                // Hardware exists but nothing is enrolled, so the row stays visible with its
                // switch forced off and disabled.
                BiometricState.NO_REGISTERED_BIOMETRIC -> (presenter.view as SecurityFragment?)?.let {
                    it.requireView().findViewById<SwitchMaterial>(R.id.touchPaymentLayout).setChecked(false)
                    it.requireView().findViewById<SwitchMaterial>(R.id.touchPaymentLayout).setEnabled(false)
                }
                BiometricState.AVAILABLE -> (presenter.view as SecurityFragment?)
                        ?.setTouchPaymentState(false)
                BiometricState.ENABLED -> (presenter.view as SecurityFragment?)
                        ?.setTouchPaymentState(true)
            }
        } catch (e: Throwable) {
            (presenter.view as SecurityFragment?)?.let {
                it.requireView().findViewById<View>(R.id.touchPaymentLayout).setVisibility(View.GONE)
            }
            timber.log.Timber.e(e, "Failed to get fingerprint state")
        }
    }
}
