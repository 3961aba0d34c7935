/*
 * A Runnable that restarts the fragment's barcode camera and reattaches its result handler; it
 * does nothing when the fragment has no view.
 */
package app.ui.scan

import me.dm7.barcodescanner.zxing.ZXingScannerView
import veldalin.wallet.nambaone.R

class ScannerRestartTask(private val fragment: QrScannerFragment) : Runnable {

    override fun run() {
        fragment.view?.findViewById<ZXingScannerView>(R.id.barcodeView)?.startCamera()
        fragment.view?.findViewById<ZXingScannerView>(R.id.barcodeView)
            ?.setResultHandler(fragment.resultHandler)
    }

}
