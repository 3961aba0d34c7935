package app.identify.scan

import app.ui.focus.BaseView

/**
 * Marker type for the scan screen; declares nothing beyond BaseView.
 */
interface IdentifyScanView : BaseView
