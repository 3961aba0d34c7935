/*
 * Fetches the auth setting from the remote gateway while the loading indicator shows. It sets the
 * pin input to six digits unless the setting is a single pin that is not legacy. Errors are
 * reported to the view, and loading is hidden in either case.
 */
package app.auth.pin

import androidx.fragment.app.Fragment
import veldalin.nambaone.wallet.domain.auth.model.AuthSetting
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.PinView

internal class LoadPinCoroutine(private val presenter: CreatePaymentPinPresenter) {
    suspend fun run() {
        try {
            presenter.view?.showLoading(true)
            val authSetting: AuthSetting = presenter.authInteractor.authRemoteGateway.getAuthSetting()
            if (!authSetting.isSinglePin || authSetting.isPinLegacy) {
                presenter.view?.let {
                    // The view is the fragment that hosts the pin input
                    (it as Fragment).view!!.findViewById<PinView>(R.id.pinView)!!.setLength(6)
                }
            }
        } catch (e: Exception) {
            presenter.view?.reportError(e)
        } finally {
            presenter.view?.showLoading(false)
        }
    }
}
