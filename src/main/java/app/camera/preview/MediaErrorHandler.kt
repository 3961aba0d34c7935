/*
 * Logs each media error and posts CameraErrorRunnable on the activity's UI thread unless the
 * message contains "stop failed"; a null message still posts it.
 */
package app.camera.preview

import veldalin.wallet.nambaone.uikit.camera.ui.CameraActivity

class MediaErrorHandler(val activity: CameraActivity) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        timber.log.Timber.e(error, "Media Error")
        if (error.message?.contains("stop failed") != true) {
            activity.runOnUiThread(CameraErrorRunnable(activity))
        }
    }
}
