/*
 * Forwards each captured media Uri to the camera activity's onMediaCaptured.
 */
package app.camera.preview

import android.net.Uri
import veldalin.wallet.nambaone.uikit.camera.ui.CameraActivity

class MediaUriListener(val activity: CameraActivity) : (Uri) -> Unit {
    override fun invoke(mediaUri: Uri) {
        activity.onMediaCaptured(mediaUri)
    }
}
