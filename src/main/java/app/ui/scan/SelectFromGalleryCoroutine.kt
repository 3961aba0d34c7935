/*
 * Reads a QR code from the first gallery image and passes it into the presenter's validation flow.
 * Decoding runs on the IO dispatcher. A successful read goes to validateQr, an incorrect QR shows
 * a retry dialog, and any other result is ignored.
 */
package app.ui.scan

import android.net.Uri
import app.picker.model.SelectedMediaList
import app.qr.gateway.ReadQrFromFileAction
import app.ui.dialog2.showMessageDialog
import app.ui.focus.BaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import veldalin.nambaone.wallet.domain.qr.model.ScanResult
import veldalin.wallet.nambaone.R

suspend fun selectFromGallery(galleryPicker: SelectedMediaList, presenter: QrScannerPresenter) {
    // An empty selection returns at once, without decoding or any dialog.
    val selectedFileUri: Uri = galleryPicker.mediaItems.firstOrNull()?.uri ?: return
    val qrCodeInteractor = presenter.qrCodeInteractor
    // Decoding the picked image happens off the main thread
    val scanResult = withContext(Dispatchers.IO) {
        ReadQrFromFileAction(qrCodeInteractor, selectedFileUri)()
    }
    when (scanResult) {
        is ScanResult.Success -> {
            presenter.validateQr(scanResult.data)
        }
        is ScanResult.IncorrectQR -> {
            (presenter.view as BaseFragment?)?.showMessageDialog(R.string.qr_try_again, null)
        }
        else -> {
        }
    }
}
