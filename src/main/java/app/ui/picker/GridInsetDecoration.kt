/*
 * Spaces grid or list items by setting only left and top offsets, with right and bottom left at
 * zero. Gaps appear between items, but the leading edges get no inset. A span's column and the
 * item's position decide which sides get the inset, and the check swaps axes for horizontal
 * layouts.
 */
package app.ui.picker

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

internal class GridInsetDecoration(
    private val insetVertical: Int,
    private val insetHorizontal: Int
) : RecyclerView.ItemDecoration() {

    /**
     * Uses the same inset in both directions.
     */
    constructor(insetWidth: Int) : this(insetWidth, insetWidth)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildLayoutPosition(view)
        // Views that are not yet laid out or are being removed get no offset.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0)
        } else {
            // The span index inside the current line of spans. Items outside a grid count as
            // column 0.
            val column = when (val layout = view.layoutParams) {
                is GridLayoutManager.LayoutParams -> layout.spanIndex
                else -> 0
            }
            // A plain list acts as a grid with one span.
            val columnCount = when (val layout = parent.layoutManager) {
                is GridLayoutManager -> layout.spanCount
                else -> 1
            }
            val orientation = when (val manager = parent.layoutManager) {
                is GridLayoutManager -> manager.orientation
                is LinearLayoutManager -> manager.orientation
                else -> LinearLayoutManager.VERTICAL
            }

            val isVertical = orientation == LinearLayoutManager.VERTICAL
            // Example for a vertical grid with 3 spans: position 4 is column 1 in the second row,
            // so it gets left=insetHorizontal (column≠0) and top=insetVertical (4≥3). Position 0
            // gets 0,0. In a horizontal layout the two tests swap.
            val left =
                if (if (isVertical) column != 0 else position >= columnCount) insetHorizontal else 0
            val top =
                if (if (isVertical) position >= columnCount else column != 0) insetVertical else 0

            outRect.set(left, top, 0, 0)
        }
    }
}
