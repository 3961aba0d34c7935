/*
 * Makes a header view that implements OffsetProvider take part in vertical nested scrolling inside
 * a CoordinatorLayout. The header is measured to exactly its current offset. Positive pre-scroll
 * deltas go to the header's consumeOffset first, and the share it takes is reported as consumed,
 * so the scrolling child only moves by the rest. Non-positive leftover scroll is also given to the
 * header. When scrolling stops, the header's offset animation starts, and the next pre-scroll
 * cancels it. Every cast requires an OffsetProvider child to be a WalletHeaderView.
 */
package veldalin.wallet.nambaone.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import app.ui.tabs.OffsetProvider
import veldalin.wallet.nambaone.ui.wallet.view.WalletHeaderView

class ScrollConsumingBehavior(context: Context, attrs: AttributeSet) : CoordinatorLayout.Behavior<View>() {

    override fun onMeasureChild(parent: CoordinatorLayout, child: View, parentWidthMeasureSpec: Int, widthUsed: Int,
                                parentHeightMeasureSpec: Int, heightUsed: Int): Boolean {
        // Returning false lets the parent measure the child normally, both for other views and
        // while the offset is zero.
        if (child !is OffsetProvider) return false

        val availableHeight = child.getOffset()

        if (availableHeight == 0) return false

        // EXACTLY forces the child's height to the offset, for example 300 px.
        val cachedHeightMeasureSpec = View.MeasureSpec.makeMeasureSpec(availableHeight, View.MeasureSpec.EXACTLY)

        parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, cachedHeightMeasureSpec, heightUsed)

        return true
    }

    override fun onStartNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, directTargetChild: View,
                                     target: View, axes: Int, type: Int): Boolean {
        // Only vertical scrolls are accepted, so horizontal ones never reach the callbacks below.
        return (axes and ViewCompat.SCROLL_AXIS_VERTICAL) != 0
    }

    override fun onNestedPreScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dx: Int, dy: Int,
                                   consumed: IntArray, type: Int) {
        if (type == ViewCompat.TYPE_TOUCH) {
            // The older overload is only called for touch scrolls, not for flings.
            super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed)
        }

        // A negative dy leaves the header untouched in the pre-scroll pass.
        if (dy < 0) return

        if (child is OffsetProvider) {
            (child as WalletHeaderView).run {
                // Stops a running offset animation so it does not compete with the drag, and drops
                // its listeners.
                if(offsetAnimator.isStarted || offsetAnimator.isRunning) {
                    offsetAnimator.cancel()
                    offsetAnimator.removeAllUpdateListeners()
                }
                // Writes into the vertical slot of consumed.
                consumed[1] = consumeOffset(dy)
            }
        }
    }


    override fun onNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        // Positive leftover is ignored, while zero or negative leftover goes to consumeOffset.
        if (dyUnconsumed > 0) {

            return
        }
        if (child is OffsetProvider) {
            (child as WalletHeaderView).run {
                consumeOffset(dyUnconsumed)
            }
        }
    }

    override fun onStopNestedScroll(coordinatorLayout: CoordinatorLayout, child: View, target: View, type: Int) {
        if (type == ViewCompat.TYPE_TOUCH) {
            super.onStopNestedScroll(coordinatorLayout, child, target)
        }
        if (child is OffsetProvider) {
            (child as WalletHeaderView).run {
                // Runs once for each stopped nested scroll, including flings.
                animateHeaderOffset()
            }
        }
    }
}
