/*
 * Forwards single taps from a gesture detector to the record button's optional listener callback.
 */
package app.camera.capture

import android.view.GestureDetector
import android.view.MotionEvent

import veldalin.wallet.nambaone.uikit.camera.views.RecordButtonView

class RecordTapListener(val recordButton: RecordButtonView) :
    GestureDetector.SimpleOnGestureListener() {
    override fun onSingleTapUp(e: MotionEvent?): Boolean {
        recordButton.gestureListener?.invoke()
        // Returning false reports the tap as not consumed.
        return false
    }
}
