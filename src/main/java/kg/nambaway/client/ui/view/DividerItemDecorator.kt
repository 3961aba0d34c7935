/*
 * Draws a divider drawable under RecyclerView children and optionally reserves space for it. The
 * onDraw loop places the drawable below each attached child, with optional side insets.
 * getItemOffsets either adds a fixed bottom gap or leaves the offsets empty.
 */
package kg.nambaway.client.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import kg.nambaway.client.R

class DividerItemDecorator(
    val context: Context,
    private val includeEndPosition: Boolean,
    private val withSidePadding: Boolean,
    startPadding: Int?,
    endPadding: Int?,
    private val withCustomOffset: Boolean
) : RecyclerView.ItemDecoration() {
    /**
     * The !! throws at construction if the drawable cannot be loaded.
     */
    private val divider: Drawable = context.getDrawable(R.drawable.divider)!!
    /**
     * Both paddings default to 60 px when the constructor gets null.
     */
    private var endPadding = 60
    private var startPadding = 60

    init {
        if (startPadding != null) this.startPadding = startPadding
        if (endPadding != null) this.endPadding = endPadding
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (withCustomOffset) {
            // Example: itemCount 5 and includeEndPosition false gives a bottom gap for positions 0
            // to 3 and none for 4.
            if (parent.getChildAdapterPosition(view) < state.itemCount - if (includeEndPosition) 0 else 1)
                outRect.bottom = context.resources.getDimensionPixelSize(R.dimen.divider_medium)
        } else {
            // The base framework version of this overload sets outRect to zero, so no space is
            // reserved on this path.
            getItemOffsets(outRect, (view.layoutParams as RecyclerView.LayoutParams).viewLayoutPosition, parent)
        }
    }

    private fun prepareSizes(dividerType: Int) {
        when (dividerType) {
            DIVIDER_SMALL -> context.resources.getDimensionPixelSize(R.dimen.divider_small)
            DIVIDER_MEDIUM -> context.resources.getDimensionPixelSize(R.dimen.divider_medium)
            DIVIDER_BIG -> context.resources.getDimensionPixelSize(R.dimen.divider_big)
            else -> false
        }.also { size ->
            if (size is Int) {
                endPadding = size
                startPadding = size
            }
        }
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Side padding shortens the divider on both ends only when withSidePadding is true.
        val left = parent.paddingLeft + if (withSidePadding) startPadding else 0
        val right = parent.width - parent.paddingRight - if (withSidePadding) endPadding else 0
        // Example: 4 attached children with includeEndPosition true gives 3, so the loop draws
        // under all four. With false it gives 2, and the last attached child gets no divider.
        val childCount = parent.childCount - if (includeEndPosition) 1 else 2

        // With one child and includeEndPosition false the value is -1, and nothing is drawn.
        if (childCount >= 0) {
            for (i in 0..childCount) {
                val child = parent.getChildAt(i)
                val params = child.layoutParams as RecyclerView.LayoutParams
                val top = child.bottom + params.bottomMargin
                val bottom =
                    top + divider.intrinsicHeight + if (withCustomOffset) context.resources.getDimensionPixelSize(R.dimen.divider_small) else 0

                divider.setBounds(left, top, right, bottom)
                divider.draw(canvas)
            }
        }
    }

    companion object {
        const val DIVIDER_SMALL = 1
        const val DIVIDER_MEDIUM = 2
        const val DIVIDER_BIG = 3
    }
}
