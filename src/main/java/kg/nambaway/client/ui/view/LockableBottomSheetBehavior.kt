/*
 * Extends the Material bottom sheet behaviour so that dragging can be turned off at runtime. Every
 * touch and nested-scroll callback checks isSwipeEnabled first. When it is true, the call goes to
 * BottomSheetBehavior. When it is false, the callback returns false or does nothing, so the sheet
 * neither intercepts nor consumes those events. The two touch callbacks also catch exceptions from
 * the base class, log them and report the event as not handled.
 */
package kg.nambaway.client.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import timber.log.Timber

/**
 * While isSwipeEnabled is false, touch, fling and nested-scroll input is ignored, so the user cannot
 * drag the sheet.
 */
class LockableBottomSheetBehavior<V : View> : BottomSheetBehavior<V> {
    /**
     * This flag is read on every event, so changing it takes effect from the next touch or scroll.
     */
    var isSwipeEnabled = true
    var changedState = BottomSheetBehavior.STATE_COLLAPSED

    constructor() : super() {}

    /**
     * This is the constructor used when the behaviour is declared in layout XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {}

    override fun onInterceptTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        // A failing base call is logged and treated as not intercepting, so the event is not taken
        // from the children.
        return if (isSwipeEnabled) try {
            super.onInterceptTouchEvent(parent, child, event)
        } catch (e: java.lang.Exception) {
            Timber.e("onInterceptTouchEvent: There was crash " + e.localizedMessage)
            e.printStackTrace()
            false
        } else false
    }

    override fun onTouchEvent(
        parent: CoordinatorLayout,
        child: V,
        event: MotionEvent
    ): Boolean {
        // This stays false when swiping is disabled or when the base call throws.
        var touchEvent = false
        if (isSwipeEnabled) {
            try {
                touchEvent = super.onTouchEvent(parent, child, event)
            } catch (e: Exception) {
                Timber.e("onTouchEvent: There was crash " + e.localizedMessage)
            }
        }
        return touchEvent
    }

    override fun onNestedPreFling(
        coordinatorLayout: CoordinatorLayout,
        child: V,
        target: View,
        velocityX: Float,
        velocityY: Float
    ): Boolean {
        return if (isSwipeEnabled) super.onNestedPreFling(
            coordinatorLayout, child, target,
            velocityX, velocityY
        ) else false
    }

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V, target: View,
        dx: Int, dy: Int, consumed: IntArray, type: Int
    ) {
        // When the base call is skipped, the consumed array is left unchanged, so the scrolling
        // child keeps the whole scroll delta.
        if (isSwipeEnabled) super.onNestedPreScroll(
            coordinatorLayout, child, target, dx, dy, consumed, type
        )
    }

    override fun onStartNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V, directTargetChild: View,
        target: View, axes: Int, type: Int
    ): Boolean {
        // Returning false means this behaviour does not accept the nested scroll, so the layout
        // does not send it that scroll's later pre-scroll, fling and stop calls.
        return if (isSwipeEnabled) super.onStartNestedScroll(
            coordinatorLayout, child, directTargetChild,
            target, axes, type
        ) else false
    }

    override fun onStopNestedScroll(
        coordinatorLayout: CoordinatorLayout,
        child: V, target: View, type: Int
    ) {
        if (isSwipeEnabled) super.onStopNestedScroll(
            coordinatorLayout, child, target, type
        )
    }
}
