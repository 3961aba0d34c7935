/*
 * Turns barcode text, whether scanned or read from a gallery image, into a matched service for the
 * fragment, and resumes scanning or shows an error when nothing fits.
 */
package app.scanner.barcode

import androidx.lifecycle.viewModelScope
import app.analytics.popFragment
import app.picker.model.SelectedMediaList
import app.qr.gateway.QrCodeInteractor
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.ui.util.ViewExtensionsKt.vibrate
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.qr.model.ScannableService
import veldalin.wallet.nambaone.R

class BarcodeScannerPresenter(
    val barcodeRepository: QrCodeInteractor
) : BaseViewModel<BarcodeScannerContract>(),
    ViewPresenter<BarcodeScannerContract> {

    fun onSelectFromGallery(
        externalId: String,
        result: SelectedMediaList
    ) {

        // Runs in viewModelScope, so the gallery read is cancelled when this presenter is cleared.
        viewModelScope.launch {

            selectFromGalleryCoroutine(
                result,
                this@BarcodeScannerPresenter,
                externalId
            )

        }

    }

    fun onServiceMatched(
        serviceId: String,
        data: String
    ) {

        // Looked up by service id: for example, if data matches only service B while serviceId is
        // A, the result is non-empty but has no A, so the invalid-barcode error is shown.
        val services =
            ScannableService.findMatches(data)

        if (services.isEmpty()) {

            (view as BarcodeScannerFragment?)?.resumeScanning()

        } else {

            val service =
                services[serviceId] ?: run {

                    (view as BarcodeScannerFragment?)?.showError(
                        R.string.spp_invalid_barcode
                    )

                    // Returns from onServiceMatched, so nothing is vibrated or delivered.
                    return

                }

            (view as BarcodeScannerFragment?)?.let {

                vibrate(
                    it.requireContext(),
                    500
                )

                // The callback runs before popFragment, while the fragment is still attached.
                it.callback(service)

                it.popFragment()

            }

        }

    }

}
