/*
 * When a scan preview closes, logs the finished photo step and shows the hint for the page now
 * current. The selfie page also picks and stores a random mask position.
 */
package app.identify.scan

import app.identify.scan.IdentifyScanView
import kotlin.random.Random
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.identify.model.EnumIdentifyPageInfo
import veldalin.nambaone.wallet.domain.identify.model.EnumSelfieScanPosition
import veldalin.wallet.nambaone.R

internal fun IdentifyScanPresenter.onScanPreviewClosed() {
    launch {
        when (currentPageInfo) {
            EnumIdentifyPageInfo.IDENTIFY_SCAN_FRONT -> {
                // Step numbers 1, 2 and 3 match front, back and selfie, and are passed along with
                // the citizenship flag and the mode text.
                analyticsInteractor.logIdentificationPhotoStepDone(this@onScanPreviewClosed.citizenKyrgyzstan, 1, this@onScanPreviewClosed.mode.toString())
                // Front and back use the same passport mask and description.
                view?.showScanHint(
                    R.drawable.background_passport_mask,
                    R.string.identify_scan_photo_desc
                )
            }
            EnumIdentifyPageInfo.IDENTIFY_SCAN_BACK -> {
                analyticsInteractor.logIdentificationPhotoStepDone(this@onScanPreviewClosed.citizenKyrgyzstan, 2, this@onScanPreviewClosed.mode.toString())
                view?.showScanHint(
                    R.drawable.background_passport_mask,
                    R.string.identify_scan_photo_desc
                )
            }
            EnumIdentifyPageInfo.IDENTIFY_SCAN_SELFIE -> {
                analyticsInteractor.logIdentificationPhotoStepDone(this@onScanPreviewClosed.citizenKyrgyzstan, 3, this@onScanPreviewClosed.mode.toString())
                // The selfie mask side is picked at random
                this@onScanPreviewClosed.selfieScanPosition =
                    EnumSelfieScanPosition.values()[Random.nextInt(EnumSelfieScanPosition.values().size)]
                // The when covers all three positions, so each one maps to its own mask drawable.
                val mask = when (this@onScanPreviewClosed.selfieScanPosition){
                    EnumSelfieScanPosition.LEFT -> R.drawable.background_left_passport_mask
                    EnumSelfieScanPosition.RIGHT -> R.drawable.background_right_passport_mask
                    EnumSelfieScanPosition.BOTTOM -> R.drawable.background_bottom_passport_mask
                }
                view?.showCaptureHint(mask, selfieScanPosition.text, true)
            }
            else -> {}
        }
    }
}
