/*
 * Checks a scanned QR string and sends the user on by its detected pattern. Payment codes open the
 * pay screen. Transfer codes fetch payee info and open the payment details. Anything else shows a
 * retry dialog. attachView reads the profile tier, which decides whether transfers are allowed,
 * and each network step shows the loading indicator and hides it again in a finally block.
 */
package app.ui.scan

import app.analytics.replaceFeature
import app.network.errorhandling.ServerErrorException
import app.qr.gateway.QrCodeInteractor
import app.qrcode.QrPattern
import app.ui.dialog2.showMessageDialog
import app.ui.focus.BaseFragment
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.wallet.interactor.AnalyticsLogger
import feature.pay.ui.PayFragment
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.shared.model.WalletTier
import veldalin.wallet.nambaone.R
import timber.log.Timber
import user.interactor.UserInteractor
import wallet.qr.api.QrCodeRestGateway

class QrScannerPresenter(
    val analyticsInteractor: AnalyticsLogger,
    val qrCodeInteractor: QrCodeInteractor,
    private val userInteractor: UserInteractor
) : BaseViewModel<QrScannerView>(), ViewPresenter<QrScannerView> {

    /**
     * Stays Guest until attachView finds a profile; when getProfile returns null, the previous
     * value is kept.
     */
    private var tier: WalletTier = WalletTier.Guest

    /** The user's wallet tier, read when the view was attached. */
    val walletTier: WalletTier get() = tier

    override fun attachView(view: QrScannerView) {
        super.attachView(view)
        val user = userInteractor.getProfile()
        if (user != null) {
            tier = user.tier
        }
    }

    /**
     * Only ServerErrorException is caught and reported through the view, and the loading indicator
     * is hidden whatever the outcome; the scan is logged only after handleQrResult returns.
     */
    fun validateQr(qrValue: String) {
        launch {
            try {
                view?.showLoading(true)
                val pattern = qrCodeInteractor.detectQrType(qrValue)
                handleQrResult(qrValue, pattern)
                analyticsInteractor.logQrScan()
            } catch (e: ServerErrorException) {
                Timber.e(e, "Error validating qr")
                (view as BaseFragment?)?.reportError(e)
            } finally {
                view?.showLoading(false)
            }
        }
    }

    fun handleQrResult(qrCode: String, pattern: QrPattern?) {
        // PAYMENT and TRANSFER have their own flows; any other pattern, null included, shows the
        // retry dialog with a RestartCameraAction for the fragment.
        when (pattern) {
            QrPattern.PAYMENT -> {
                (view as QrScannerFragment?)?.let { fragment ->
                    fragment.router.fragment.requireActivity().apply {
                        replaceFeature(PayFragment.newInstance(qrCode))
                    }
                }
            }
            QrPattern.TRANSFER -> {
                // Transfers are only available from the Advance tier upwards
                if (tier >= WalletTier.Advance)
                    // Transfer lookup runs in its own coroutine; any Throwable is reported, and
                    // finally hides loading and restarts the camera, so scanning resumes on
                    // success or failure.
                    launch {
                        try {
                            view?.showLoading(true)
                            // The payee name shown comes from the response's comment field, and
                            // the amount is passed on as returned.
                            val additionalInfo = (qrCodeInteractor.remoteGateway as QrCodeRestGateway).getTransferPayeeInfo(qrCode)
                            (view as QrScannerFragment?)?.openPaymentDetails(
                                payee = qrCode,
                                payeeName = additionalInfo.comment,
                                amount = additionalInfo.amount
                            )
                        } catch (t: Throwable) {
                            (view as BaseFragment?)?.reportError(t)
                        } finally {
                            view?.showLoading(false)
                            (view as QrScannerFragment?)?.startCameraWithDelay()
                        }
                    }
                else (view as QrScannerFragment?)?.showCameraAccessDialog(true)
            }
            else -> {
                (view as QrScannerFragment?)?.let { fragment ->
                    fragment.showMessageDialog(R.string.qr_try_again, RestartCameraAction(fragment))
                }
            }
        }
    }

}
