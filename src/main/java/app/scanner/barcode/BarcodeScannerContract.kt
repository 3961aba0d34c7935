/*
 * Marker view type for the barcode scanner that adds nothing to BaseView.
 */
package app.scanner.barcode

import app.ui.focus.BaseView

interface BarcodeScannerContract : BaseView
