/*
 * Click handler that flips the camera between front and back facing unless a picture is pending.
 */
package app.camera.capture.frame

import android.view.View

import veldalin.wallet.nambaone.uikit.camera.views.frames.SimpleCaptureFrame

import com.otaliastudios.cameraview.controls.Facing

class ToggleCameraFacing(val frame: SimpleCaptureFrame) : (View) -> Unit {
    override fun invoke(view: View) {
        if (!frame.pictureRequested) {
            val camera = frame.cameraView.camera
            // Switch to the other facing, chosen by the current facing's ordinal
            when (camera.facing.ordinal) {
                0 -> camera.setFacing(Facing.FRONT)
                1 -> camera.setFacing(Facing.BACK)
            }
        }
    }
}
