/*
 * Starts one picture capture on the frame's camera, or shows a toast and resets the frame when
 * picture mode is unsupported.
 */
package app.camera.capture.frame

import app.analytics.showToast
import app.camera.preview.PreviewActionListener

import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.camera.views.frames.SimpleCaptureFrame

import com.otaliastudios.cameraview.controls.Mode

class StartPictureCapture(val frame: SimpleCaptureFrame) : () -> Unit {
    override fun invoke() {
        val mode = Mode.PICTURE
        // Null camera options do not equal true, so they count as unsupported.
        if (frame.cameraView.camera.cameraOptions?.supports(mode) == true) {
            // While pictureRequested is true, further calls do nothing.
            if (!frame.pictureRequested) {
                frame.pictureRequested = true

                (frame.context as? PreviewActionListener)?.onAccept()
                frame.cameraView.camera.setMode(mode)
                frame.cameraView.camera.takePicture()
            }
        } else {
            frame.context.showToast(R.string.camera_capture_picture_not_supported)
            frame.resetState()
        }
    }
}
