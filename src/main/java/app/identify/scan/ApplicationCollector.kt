/*
 * Handles each identity application state shown to the scan presenter. Outside profile modes, it
 * copies an active application's identification photo into scansPayload and into the fragment's
 * selfie status. It then shows the selfie hint and selfie layout.
 */
package app.identify.scan

import app.identity.AbstractProfileMode
import kotlinx.coroutines.flow.FlowCollector
import veldalin.nambaone.wallet.domain.identify.model.IdentityApplication
import veldalin.wallet.nambaone.R
import android.view.View

class ApplicationCollector(
    private val presenter: IdentifyScanPresenter
) : FlowCollector<IdentityApplication?> {

    override suspend fun emit(value: IdentityApplication?) {
        // In profile modes the method returns at once, so the selfie views below are never made
        // visible.
        if (presenter.mode is AbstractProfileMode) {
            return
        }
        // Only an active application supplies a selfie link; other values leave scansPayload
        // unchanged.
        if (value is IdentityApplication.Active) {
            val selfieLink = value.identificationPhoto
            presenter.scansPayload = presenter.scansPayload.copy(
                selfieScanId = selfieLink
            )
            (presenter.view as PassportScanFragment?)?.updateSelfieStatus(selfieLink)
        }
        // This point is reached for null and non-active values as well, so the selfie views appear
        // whenever a fragment is attached.
        val view = presenter.view as PassportScanFragment? ?: return
        view.view?.findViewById<View>(
            R.id.selfieHintTextView
        )!!.visibility = View.VISIBLE
        view.view?.findViewById<View>(R.id.selfieLayout)!!.visibility = View.VISIBLE
    }
}
