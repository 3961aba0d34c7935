/*
 * View model that turns a comment into a QR code and shares the code as a PNG file. generateQr
 * fetches a permanent transfer token from the REST gateway and renders the bitmap from it. Storing
 * the bitmap in qrBitmap drives the screen through QrBitmapObserver. shareQr needs that bitmap to
 * exist first, and onCleared recycles it.
 */
package wallet.receive.qr

import android.graphics.Bitmap
import app.qr.gateway.CreateQrFileAction
import app.qr.gateway.QrCodeInteractor
import app.ui.dialog.shareFile
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import wallet.qr.api.QrCodeRestGateway
import veldalin.nambaone.wallet.domain.shared.model.QrParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ReceiveIncomePresenter(
    private val qrCodeInteractor: QrCodeInteractor
) : BaseViewModel<ReceiveIncomeView>(), ViewPresenter<ReceiveIncomeView>
{
    private val qrBitmapDelegate = QrBitmapObserver(this)
    private var qrBitmap: Bitmap? by qrBitmapDelegate

    override fun onCleared() {
        super.onCleared()
        qrBitmap?.recycle()
    }

    fun generateQr(qrContent: String, qrParams: QrParams) {
        launch {
            try {
                (view as? ReceiveIncomeFragment)?.showLoading(true)
                // The cast requires the interactor's remoteGateway to be a QrCodeRestGateway;
                // otherwise it throws and the catch below reports the error.
                val qrCodeToken = (qrCodeInteractor.remoteGateway as QrCodeRestGateway).createPermanentTransferQr(qrContent).token
                // This assignment fires QrBitmapObserver, which shows the image and enables
                // progressButton.
                qrBitmap = qrCodeInteractor.createQrBitmap(qrParams, qrCodeToken)
            } catch (e: Throwable) {
                view?.reportError(e)
            } finally {
                (view as? ReceiveIncomeFragment)?.showLoading(false)
            }
        }
    }

    fun shareQr() {
        launch {
            try {
                // This throws if generateQr has not yet produced a bitmap, and the catch reports
                // that.
                val bitmap = qrBitmap!!
                // The file is written on the IO dispatcher, off the caller's thread.
                val file = withContext(Dispatchers.IO) {
                    CreateQrFileAction(qrCodeInteractor=qrCodeInteractor, bitmap=bitmap).invoke()
                }
                (view as? ReceiveIncomeFragment)?.shareFile(file, "image/png")
                (view as? ReceiveIncomeFragment)?.showLoading(false)
            } catch (t: Throwable) {
                Timber.e(t, "Failed to share qr")
                (view as? ReceiveIncomeFragment)?.showLoading(false)
                view?.reportError(t)
            }
        }
    }
}
