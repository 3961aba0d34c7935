package app.identify.scan

import app.identity.AbstractProfileMode
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch

class ScansPayloadProperty(payload: IdentifyScansPayload, private val presenter: IdentifyScanPresenter):
    ObservableProperty<IdentifyScansPayload>(initialValue = payload) {


    /**
     * Runs after every assignment of scansPayload, in a coroutine on the presenter.
     */
    override fun afterChange(property: KProperty<*>, oldValue: IdentifyScansPayload, newValue: IdentifyScansPayload) {
        presenter.launch {
            // Scan statuses are updated before the user is fetched, so they change on screen even
            // when no user is available.
            presenter.view?.updateScanStatus(newValue.frontScanId, newValue.backScanId)
            presenter.view?.updateSelfieStatus(newValue.selfieScanId)
            // With no user, the coroutine returns here and the progress button keeps its previous
            // state.
            val user: veldalin.nambaone.wallet.domain.user.model.User = presenter.userInteractor.getUser() ?: return@launch
            // Refreshes the flag that onScanPreviewClosed later passes to analytics.
            presenter.citizenKyrgyzstan = user.isCitizenKyrgyzstan()
            // In profile mode, a non-citizen needs only the front scan, while a citizen needs
            // front and back. Any other mode needs front, back and selfie, so a payload with only
            // front and back leaves the button disabled.
            if (presenter.mode is AbstractProfileMode) {
                if (!user.isCitizenKyrgyzstan()) {
                    presenter.view?.setProgressButtonEnabled(newValue.hasFrontScan())
                } else {
                    presenter.view?.setProgressButtonEnabled(
                        newValue.hasFrontScan() && newValue.backScanId.isNotEmpty()
                    )
                }
            } else {
                presenter.view?.setProgressButtonEnabled(
                    newValue.selfieScanId.isNotEmpty() && newValue.backScanId.isNotEmpty() && newValue.hasFrontScan()
                )
            }
        }
    }

}
