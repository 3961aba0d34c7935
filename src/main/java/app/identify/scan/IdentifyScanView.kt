/*
 * Contract the scan presenter drives on its screen. It moves between identify pages, shows hints
 * by mask and text resource ids, reflects uploaded scan and selfie ids, and reports loading,
 * errors and whether progress is allowed.
 */
package app.identify.scan

import app.ui.focus.BaseView
import veldalin.nambaone.wallet.domain.identify.model.EnumIdentifyPageInfo

interface IdentifyScanView : BaseView {
    fun navigateToPage(pageInfo: EnumIdentifyPageInfo)
    fun showLoading(isLoading: Boolean)
    fun reportError(e: Throwable)
    fun showScanHint(maskRes: Int, textRes: Int)
    fun showCaptureHint(maskRes: Int, textRes: Int, isSelfie: Boolean)
    fun updateScanStatus(frontScanId: String, backScanId: String)
    fun updateSelfieStatus(selfieScanId: String)
    fun setProgressButtonEnabled(isEnabled: Boolean)
}
