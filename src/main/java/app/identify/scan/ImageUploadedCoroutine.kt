/*
 * Uploads the captured image for whichever scan page is showing, then reloads the user and moves
 * on to the next page. Any failure is reported to the view, and the loading indicator is always
 * hidden at the end.
 */
package app.identify.scan

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import veldalin.nambaone.wallet.domain.identify.model.EnumIdentifyPageInfo

internal fun IdentifyScanPresenter.onImageUploaded(imagePath: String) {
    launch {
        try {
            view?.showLoading(true)
            when (currentPageInfo) {
                EnumIdentifyPageInfo.IDENTIFY_SCAN_FRONT -> {
                    val fileUrl = fileInteractor.sendFile(imagePath)
                    userInteractor.uploadScanFront(fileUrl)
                }
                EnumIdentifyPageInfo.IDENTIFY_SCAN_BACK -> {
                    val fileUrl = fileInteractor.sendFile(imagePath)
                    userInteractor.uploadScanBack(fileUrl)
                }
                EnumIdentifyPageInfo.IDENTIFY_SCAN_SELFIE -> {
                    // The selfie upload goes through uploadImage on the IO dispatcher, while front
                    // and back are first sent as files and then registered through their URLs.
                    withContext(Dispatchers.IO) {
                        uploadImage(imagePath)
                    }
                }
                else -> {}
            }
            // Reached only if no exception was thrown, so a failed upload keeps the same page and
            // the user can retry it.
            userInteractor.loadUser()
            popPage()
        } catch (e: Exception) {
            view?.reportError(e)
        } finally {
            view?.showLoading(false)
        }
    }
}
