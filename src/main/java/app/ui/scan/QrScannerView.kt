package app.ui.scan

import app.ui.focus.BaseView

/**
 * QrScannerFragment implements this; it adds nothing beyond BaseView.
 */
interface QrScannerView : BaseView {
    /** Shows or hides the progress over the scanner while a scanned code is checked. */
    fun showLoading(isLoading: Boolean)
}
