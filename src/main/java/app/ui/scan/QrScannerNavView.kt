package app.ui.scan

import app.ui.focus.BaseView

/**
 * QrScannerFragment implements this; it adds nothing beyond BaseView.
 */
interface QrScannerNavView : BaseView
