/*
 * Detects horizontal flings and reports them as Side.LEFT or Side.RIGHT, ignoring flings that are
 * mostly vertical.
 */
package app.ui.tabs

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs
import timber.log.Timber

class SwipeGestureListener(
    private val callback: (Side) -> Unit
) : GestureDetector.SimpleOnGestureListener() {

    /**
     * Distance is measured in pixels and velocity in pixels per second.
     */
    private val minDistance = 100
    private val minVelocity = 100

    override fun onFling(
        e1: MotionEvent?,
        e2: MotionEvent?,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        if (e1 == null || e2 == null) return false
        try {
            val diffY = e2.y - e1.y
            val diffX = e2.x - e1.x
            // Example: a move from x 100 to 300 with a y change of 20 and velocityX 800 reports
            // RIGHT, while a mostly horizontal fling below the thresholds still returns true
            // without a callback.
            if (abs(diffX) > abs(diffY)) {
                if (abs(diffX) > minDistance && abs(velocityX) > minVelocity) {
                    // swipe horizontal
                    callback(if (diffX > 0) Side.RIGHT else Side.LEFT)
                }
                return true
            }

        } catch (exception: Exception) {
            Timber.e(exception)
        }
        return false
    }

    override fun onDown(e: MotionEvent?): Boolean {
        return true
    }
}
