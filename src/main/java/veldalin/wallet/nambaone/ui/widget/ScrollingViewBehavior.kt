/*
 * Positions a scrolling view below an OffsetProvider sibling. The view's y is set to the
 * provider's offset, and the offset is counted as used height when the view is measured. The
 * offset field is shared by all three callbacks, so measuring uses the value from the most recent
 * dependency callback.
 */
package veldalin.wallet.nambaone.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ui.tabs.OffsetProvider

class ScrollingViewBehavior : CoordinatorLayout.Behavior<View> {

    var offset = 0

    constructor(context: Context, attrs: AttributeSet) : super()

    override fun layoutDependsOn(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        // Any OffsetProvider sibling becomes a dependency, and its offset is cached at the same
        // time.
        val offsetProvider = dependency as? OffsetProvider ?: return false

        offset = offsetProvider.getOffset()

        return true
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: View, dependency: View): Boolean {
        val isProvider = dependency is OffsetProvider
        if (!isProvider) return false

        offset = (dependency as OffsetProvider).getOffset()

        child.y = offset.toFloat()

        // True when the child's layout top differs from the offset.
        return child.top != offset
    }

    override fun onMeasureChild(parent: CoordinatorLayout, child: View, parentWidthMeasureSpec: Int, widthUsed: Int,
                                parentHeightMeasureSpec: Int, heightUsed: Int): Boolean {
        // Passes offset as heightUsed, so a 1000 px parent with offset 300 leaves 700 px for the
        // child.
        parent.onMeasureChild(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, offset)
        return true
    }
}
