/*
 * Decides each time the PIN screen starts whether biometric unlock is offered. It either fetches a
 * stored cipher and passes it to the fragment, which shows the fingerprint button and starts the
 * prompt, or removes the stored PIN when payment biometrics are off. Any failure is only logged.
 */
package app.jalrafen.presenter

import veldalin.nambaone.wallet.domain.auth.model.BiometricStatus

internal class CheckBiometricAvailableJob(
    private val presenter: PaymentPinPresenter,
) {
    suspend operator fun invoke() {
        try {
            // Example: single PIN with login biometrics disabled but payment biometrics enabled
            // skips both earlier branches and reaches the last one, which uses the payment key.
            if (presenter.authInteractor.isSinglePin2() &&
                presenter.authInteractor.getBiometricStatus() == BiometricStatus.ENABLED
            ) {
                // A missing entry ends the job quietly, and the fingerprint button stays hidden.
                val cipher = presenter.authInteractor.getPinCodeEntry() ?: return
                (presenter.view as? PaymentPinFragment)?.showFingerprintButton()
                (presenter.view as? PaymentPinFragment)?.onCipherReady(cipher.value)
            } else if (presenter.authInteractor.getPaymentBiometricStatus() != BiometricStatus.ENABLED) {
                if (presenter.authInteractor.isSinglePin2()) {
                    presenter.authInteractor.deletePinCode()
                } else {
                    presenter.authInteractor.pinStorage.remove("KEY_PAYMENT_PIN_CODE")
                }
            } else {
                val cipher = presenter.authInteractor.keyStoreWrapper.getCipher("KEY_PAYMENT_PIN_CODE") ?: return
                (presenter.view as? PaymentPinFragment)?.showFingerprintButton()
                (presenter.view as? PaymentPinFragment)?.onCipherReady(cipher.value)
            }
        } catch (e: Throwable) { timber.log.Timber.e("Failed to initialize biometric auth or payment validate") }
    }
}
