/*
 * Feeds each touch to a GestureDetector around SwipeGestureListener, and because that listener's
 * onDown returns true, ACTION_DOWN is consumed and the view receives the rest of the gesture.
 */
package app.ui.tabs

import android.content.Context
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

class SwipeTouchListener(
    context: Context,
    callback: (Side) -> Unit
) : View.OnTouchListener {
    private val gestureDetector = GestureDetector(context, SwipeGestureListener(callback))

    override fun onTouch(v: View?, event: MotionEvent?) = gestureDetector.onTouchEvent(event)
}
