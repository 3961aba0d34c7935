/*
 * Turns a left swipe on a RecyclerView row into a revealed red delete button instead of removing
 * the row. onChildDraw holds a revealed row open, or installs a touch listener while no button is
 * shown. On finger up, onSwipeTouchUp snaps the row back, restores the no-op listener and child
 * clicks, and calls buttonsActions when the release lands inside the stored button rectangle.
 * drawDeleteButton paints that button beside the last drawn row and stores its rectangle.
 */
package app.ui.tabs

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import veldalin.wallet.nambaone.R

class SwipeDeleteCallback(
    private val buttonsActions: SwipeButtonsActions
) : ItemTouchHelper.Callback() {

    /** For callers that pass the delete action as a lambda taking the row's adapter position. */
    constructor(onButtonClicked: (Int) -> Unit) : this(object : SwipeButtonsActions() {
        override fun onButtonClicked(position: Int) = onButtonClicked(position)
    })

    /**
     * Tracks which button, if any, is held open, and decides both the clamping in onChildDraw and
     * whether a tap fires the action.
     */
    @JvmField var swipeState = SwipeState.GONE
    @JvmField var swipeInProgress = false
    /**
     * Stores the hit area of the drawn button in RecyclerView coordinates, matching the recycler's
     * touch events, and stays null unless the button was drawn while RIGHT_VISIBLE.
     */
    private var deleteButtonRect: RectF? = null
    private var currentViewHolder: RecyclerView.ViewHolder? = null

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        // Rows tagged exactly "disable_swipe" can be neither dragged nor swiped, while any other
        // tag, or no tag, allows a left swipe only.
        viewHolder.itemView.tag?.let {
            if ("disable_swipe" == it) return 0
        }

        return ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT)
    }

    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}

    override fun convertToAbsoluteDirection(flags: Int, layoutDirection: Int): Int {
        // Returning 0 tells ItemTouchHelper no direction is allowed, so a released row is not
        // swiped out, and the flag stays set only while a button remains visible.
        if (swipeInProgress) {
            swipeInProgress = swipeState !== SwipeState.GONE
            return 0
        }
        // Relative START/END flags are mapped to absolute LEFT/RIGHT ones
        var dragFlags = flags
        var swipeFlags: Int
        val RELATIVE_DIR_MASK = 0x303030
        val maskedFlags = dragFlags and RELATIVE_DIR_MASK
        if (maskedFlags != 0) {
            swipeFlags = dragFlags and maskedFlags.inv()
            // In left-to-right layouts the relative bits shift straight onto LEFT and RIGHT, while
            // the right-to-left branch shifts them so START and END land on the opposite absolute
            // sides.
            if (layoutDirection == View.LAYOUT_DIRECTION_LTR) {
                swipeFlags = swipeFlags or (maskedFlags shr 2)
            } else {
                val shiftedFlags = maskedFlags shr 1
                swipeFlags = swipeFlags or (shiftedFlags and RELATIVE_DIR_MASK.inv())
                swipeFlags = swipeFlags or ((shiftedFlags and RELATIVE_DIR_MASK) shr 2)
            }
            dragFlags = swipeFlags
        }
        return dragFlags
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        var newDx = dX
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            // Sets the width, in pixels, at which a revealed row is held open.
            val buttonWidth = 250.0f
            if (swipeState !== SwipeState.GONE) {
                // Keeps a revealed row from closing past the button: with RIGHT_VISIBLE, a drag to
                // dX -100 is still drawn at -250.
                if (swipeState === SwipeState.LEFT_VISIBLE && newDx < buttonWidth) newDx = buttonWidth
                else if (swipeState === SwipeState.RIGHT_VISIBLE && newDx > -buttonWidth) newDx = -buttonWidth
                super.onChildDraw(
                    c,
                    recyclerView,
                    viewHolder,
                    newDx,
                    dY,
                    actionState,
                    isCurrentlyActive
                )
            } else {
                // Replaces the recycler's touch listener with one that holds this frame's draw
                // arguments, and does so again on every swipe frame while no button is shown.
                recyclerView.setOnTouchListener(
                    SwipeActionTouchListener(
                        this,
                        newDx,
                        c,
                        recyclerView,
                        viewHolder,
                        dY,
                        actionState,
                        isCurrentlyActive
                    )
                )
            }
        }
        // Covers the no-button case and every non-swipe state, because a shown button during a
        // swipe was already drawn above.
        if (swipeState === SwipeState.GONE) super.onChildDraw(
            c,
            recyclerView,
            viewHolder,
            newDx,
            dY,
            actionState,
            isCurrentlyActive
        )
        currentViewHolder = viewHolder
    }

    fun onSwipeTouchUp(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        touchUpDx: Float,
        actionState: Int,
        isCurrentlyActive: Boolean,
        view: View,
        event: MotionEvent
    ): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // Redraws the row with zero horizontal offset, snapping it shut.
            super.onChildDraw(
                c,
                recyclerView,
                viewHolder,
                0.0f,
                touchUpDx,
                actionState,
                isCurrentlyActive
            )
            // Restores the shared no-op listener so later touches stop reaching the swipe
            // listener.
            recyclerView.setOnTouchListener(NoOpTouchListener.instance)
            setChildrenClickable(recyclerView, true)
            swipeInProgress = false
            // swipeState is read here before it is reset to GONE below, so these steps must stay
            // in this order.
            if (deleteButtonRect != null && deleteButtonRect!!.contains(event.x, event.y)) {
                if (swipeState === SwipeState.LEFT_VISIBLE) {
                    // the left button has no action
                } else if (swipeState === SwipeState.RIGHT_VISIBLE) {
                    buttonsActions.onButtonClicked(viewHolder.adapterPosition)
                }
            }
            swipeState = SwipeState.GONE
            currentViewHolder = null
        }
        return false
    }

    fun drawDeleteButton(c: Canvas) {
        currentViewHolder?.let {
            val itemView = it.itemView
            val p = Paint()
            // Example: a row with right 1080, top 200 and bottom 320 gets a button from x 850 to
            // 1080, with its text baseline at 260 + 18 = 278.
            val deleteButton =
                RectF(itemView.right - 230f, itemView.top.toFloat(), itemView.right.toFloat(), itemView.bottom.toFloat())
            p.color = Color.RED
            c.drawRect(deleteButton, p)
            val deleteText = itemView.context.getString(R.string.action_delete)
            p.color = Color.WHITE
            p.isAntiAlias = true
            p.textSize = 36.0f
            val textWidth = p.measureText(deleteText)
            c.drawText(
                deleteText,
                deleteButton.centerX() - textWidth / 2,
                deleteButton.centerY() + 36.0f / 2,
                p
            )
            // Cleared on each draw so that a tap only counts while the right button is actually
            // shown.
            deleteButtonRect = null
            if (swipeState === SwipeState.RIGHT_VISIBLE) {
                deleteButtonRect = deleteButton
            }
        }
    }

    fun setChildrenClickable(recyclerView: RecyclerView, clickable: Boolean) {
        val childCount = recyclerView.childCount
        if (childCount > 0) {
            var i = 0
            while (i < childCount) recyclerView.getChildAt(i++).isClickable = clickable
        }
    }
}
