/*
 * Generates and shares the merchant QR code for its fragment. generateQr fetches an order token
 * from the REST gateway and renders it into a bitmap. The observable qrBitmap property pushes each
 * new bitmap into the view. shareQr writes that bitmap to a file off the main thread and passes
 * the file to shareFile as a PNG.
 */
package app.qr.merchant

import android.graphics.Bitmap
import android.view.View
import app.qr.gateway.QrCodeInteractor
import app.ui.dialog.shareFile
import app.ui.focus.BaseFragment
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import kotlinx.android.synthetic.main.fragment_generate_qr.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.properties.Delegates
import veldalin.nambaone.wallet.domain.shared.model.QrParams
import timber.log.Timber
import wallet.qr.api.QrCodeRestGateway

class MerchantQrPresenter(
    val qrCodeInteractor: QrCodeInteractor,
) : BaseViewModel<MerchantQrScreen>(),
    ViewPresenter<MerchantQrScreen> {

    /**
     * Every assignment enables progressButton only when the value is non-null. A non-null bitmap
     * also replaces the spinner with the image.
     */
    private var qrBitmap: Bitmap? by Delegates.observable<Bitmap?>(null) { _, _, newValue ->
        if (newValue != null) {
            (view as MerchantQrFragment?)?.apply {
                qrImageView.setImageBitmap(newValue)
                qrImageView.visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }
        }
        (view as MerchantQrFragment?)?.progressButton?.let { it.isEnabled = newValue != null }
    }

    override fun onCleared() {
        super.onCleared()
        // Frees the bitmap's pixels when the presenter is cleared.
        qrBitmap?.recycle()
    }

    fun generateQr(qrParams: QrParams) {
        launch {
            try {
                (view as MerchantQrFragment?)?.apply {
                    progressBar.visibility = View.VISIBLE
                    qrImageView.visibility = View.INVISIBLE
                }
                val orderToken = (qrCodeInteractor.remoteGateway as QrCodeRestGateway).getMerchantQrOrderToken()
                // If fetching the token or rendering fails, qrBitmap keeps its old value and the
                // spinner stays visible.
                qrBitmap = qrCodeInteractor.createQrBitmap(qrParams, orderToken)

            } catch (e: Throwable) {
                (view as BaseFragment?)?.reportError(e)

            }
        }
    }

    fun shareQr() {
        launch {
            try {
                val file = withContext(Dispatchers.IO) {
                    // This throws if no bitmap exists yet, and the catch below logs and reports
                    // the error.
                    qrCodeInteractor.createQrFile(qrBitmap!!)
                }
                (view as MerchantQrFragment?)?.apply {
                    shareFile(file, "image/png")
                }
            } catch (t: Throwable) {
                Timber.e(t, "Failed to share qr")

                (view as BaseFragment?)?.reportError(t)
            }
        }
    }

}
