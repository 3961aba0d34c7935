/*
 * Click handler that finishes the activity hosting the frame.
 */
package app.camera.capture.frame

import android.app.Activity
import android.view.View

import veldalin.wallet.nambaone.uikit.camera.views.frames.SimpleCaptureFrame

class CloseOnClick(val frame: SimpleCaptureFrame) : (View) -> Unit {
    /**
     * Does nothing when the frame's context is not an Activity.
     */
    override fun invoke(view: View) {
        (frame.context as? Activity)?.finish()
    }
}
