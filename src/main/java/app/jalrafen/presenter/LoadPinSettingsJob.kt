/*
 * Loads the single-PIN setting while the PIN field shows its loading state. It forces a six-digit
 * field in every case except a non-legacy single PIN.
 */
package app.jalrafen.presenter

import app.ui.focus.BaseFragment
import veldalin.wallet.nambaone.uikit.widget.PinView
import veldalin.wallet.nambaone.R

internal class LoadPinSettingsJob(
    private val presenter: PaymentPinPresenter,
) {
    suspend operator fun invoke() {
        // Errors go to reportError, and the finally block clears the loading state on both paths.
        try {
            (presenter.view as? PaymentPinFragment)?.showLoading(true)
            val setting = presenter.authInteractor.authSettingRepository.loadSinglePinSetting()
            // Only a non-legacy single PIN keeps the field's existing length.
            if (!setting.isSinglePin || setting.isPinLegacy) {
                (presenter.view as? PaymentPinFragment)
                    ?.requireView()
                    ?.findViewById<PinView>(R.id.pinView)
                    ?.setLength(6)
            }
        } catch (e: Exception) {
            (presenter.view as? BaseFragment)?.reportError(e)
        } finally {
            (presenter.view as? PaymentPinFragment)?.showLoading(false)
        }
    }
}
