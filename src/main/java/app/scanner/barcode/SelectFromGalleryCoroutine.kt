/*
 * Reads a barcode from the first picked image off the main thread and hands its text to the
 * presenter, reporting failures on the fragment.
 */
package app.scanner.barcode

import app.picker.model.SelectedMediaList
import app.qr.gateway.ReadBarcodeFromFileAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import veldalin.nambaone.wallet.domain.qr.model.ScanResult
import veldalin.wallet.nambaone.R

internal suspend fun selectFromGalleryCoroutine(
    event: SelectedMediaList,
    presenter: BarcodeScannerPresenter,
    serviceId: String
) {

    // Only the first selected item is read, and any extra items are ignored.
    val selectedUri = event.mediaItems.firstOrNull()?.uri

    if (selectedUri == null) {

        (presenter.view as BarcodeScannerFragment?)?.showError(R.string.error_barcode_read_from_file)

        (presenter.view as BarcodeScannerFragment?)?.resumeScanning()

        return

    }

    // The file read runs on the IO dispatcher, and the code after it continues on the caller's
    // context.
    val result =
        withContext(Dispatchers.IO) {

            ReadBarcodeFromFileAction(
                presenter.barcodeRepository,
                selectedUri
            )()

        }

    // Result kinds other than Success and IncorrectQR give the user no feedback.
    if (result is ScanResult.Success) {

        presenter.onServiceMatched(
            serviceId,
            result.data
        )

    } else if (result is ScanResult.IncorrectQR) {

        (presenter.view as BarcodeScannerFragment?)?.showError(
            R.string.error_barcode_read_from_file
        )

    }

}
