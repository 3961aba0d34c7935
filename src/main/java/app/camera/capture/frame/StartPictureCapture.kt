package app.camera.capture.frame

import app.analytics.showToast
import app.camera.preview.PreviewActionListener

import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.camera.views.frames.SimpleCaptureFrame

import v.n.a.t_2
import v.n.a.w.i

class StartPictureCapture(val frame: SimpleCaptureFrame) : () -> Unit {
    override fun invoke() {
        val mode = i.PICTURE
        if (frame.cameraView.view.cameraOptions?.a(mode) == true) {
            // The flag is set before capture starts, so repeated taps cannot start a second
            // picture.
            if (!frame.pictureRequested) {
                frame.pictureRequested = true

                (frame.context as? PreviewActionListener)?.onAccept()
                frame.cameraView.camera.setMode(mode)
                frame.cameraView.camera.q.L(t_2())
            }
        } else {
            // For an unsupported mode, tell the user and reset the frame instead of capturing.
            frame.context.showToast(R.string.camera_capture_picture_not_supported)
            frame.resetState()
        }
    }
}
