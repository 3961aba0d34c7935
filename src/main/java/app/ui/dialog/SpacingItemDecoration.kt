/*
 * Adds spacing around RecyclerView items, chosen by the type and orientation of the layout manager
 * on the view given at construction. In horizontal lists and grids each item gets a leading gap
 * and only the last item adds a trailing one, so neighbours are separated by one gap instead of
 * two. Vertical linear lists do the same with top and bottom.
 */
package app.ui.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpacingItemDecoration(
    private val recyclerView: RecyclerView,
    private var horizontalSpace: Int,
    private var verticalSpace: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // GridLayoutManager extends LinearLayoutManager, so the grid branch must come first or
        // grids would take the linear spacing.
        when (val layoutManager = recyclerView.layoutManager as RecyclerView.LayoutManager) {
            is GridLayoutManager -> {
                // Orientation 0 is horizontal. Each item gets a left gap, and only the last item
                // (position itemCount - 1) also gets a right gap.
                if (layoutManager.orientation == 0) {
                    if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                        outRect.right = horizontalSpace
                    } else {
                        outRect.right = 0
                    }
                    outRect.left = horizontalSpace
                    // First item of each span group also gets a bottom offset
                    if (parent.getChildAdapterPosition(view) % layoutManager.spanCount == 0) {
                        outRect.left = horizontalSpace
                        outRect.bottom = horizontalSpace
                    }
                }
                // Orientation 1 is vertical. Every item is padded left, right and bottom, so the
                // gap between rows is a single verticalSpace.
                if (layoutManager.orientation == 1) {
                    outRect.left = horizontalSpace
                    outRect.right = horizontalSpace
                    outRect.bottom = verticalSpace
                }
            }

            is LinearLayoutManager -> {
                // For a horizontal list of 3 items, positions 0 and 1 get only a left gap and
                // position 2 gets both, so the list ends padded.
                if (layoutManager.orientation == 0) {
                    if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                        outRect.left = horizontalSpace
                        outRect.right = horizontalSpace
                    } else {
                        outRect.left = horizontalSpace
                        outRect.right = 0
                    }
                    outRect.top = verticalSpace
                    outRect.bottom = verticalSpace
                } else {
                    // Vertical lists apply the same rule to top and bottom.
                    if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                        outRect.top = verticalSpace
                        outRect.bottom = verticalSpace
                    } else {
                        outRect.top = verticalSpace
                        outRect.bottom = 0
                    }
                    outRect.right = horizontalSpace
                    outRect.left = horizontalSpace
                }
            }
        }
    }
}
