/*
 * A FrameLayout that reports each finger-down and finger-up event to a MotionCallback, then hands
 * every event on to the normal dispatch so child views still receive the touch.
 */
package kg.nambaway.client.ui.other.maps.google

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout

class TouchableWrapper : FrameLayout {

    constructor(context: Context) : super(context)

    constructor(context: Context, motionCallback: MotionCallback) : this(context) {
        this.motionCallback = motionCallback
    }

    interface MotionCallback {
        fun onAction(action: Int)
    }

    /**
     * Only the two-argument constructor sets this, and dispatchTouchEvent reads it on every down
     * or up event, so that constructor must be used.
     */
    private lateinit var motionCallback: MotionCallback
    var action = 0

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> motionCallback.onAction(MotionEvent.ACTION_DOWN)
            MotionEvent.ACTION_UP -> {
                motionCallback.onAction(MotionEvent.ACTION_UP)
            }
        }
        return super.dispatchTouchEvent(ev)
    }

}
