/*
 * Starts the fragment's scanner camera and then attaches its shared result handler; each step is
 * skipped if barcodeView is null.
 */
package app.ui.scan

import kotlinx.android.synthetic.main.fragment_qr_scanner.*

internal class RestartCameraAction(
        private val fragment: QrScannerFragment
) : () -> Unit {
    override fun invoke() {
        fragment.barcodeView?.startCamera()
        fragment.barcodeView?.setResultHandler(fragment.resultHandler)
    }
}
