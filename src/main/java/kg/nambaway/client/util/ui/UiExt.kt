/*
 * Collects standalone Android UI extension helpers: diff-based RecyclerView updates, typed
 * activity intents, dimming behind a popup, visibility toggles, a rough ellipsis check,
 * bottom-sheet state logging and a one-shot wait for layout.
 */
package kg.nambaway.client.util.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import timber.log.Timber
import kotlin.math.ceil

/**
 * Items match when compare returns true and contents match by equals; the diff runs with move
 * detection and dispatches insert, remove, move and change events to this adapter, so both lists
 * must stay unchanged during the call.
 */
fun <T> RecyclerView.Adapter<*>.autoNotify(
    oldList: List<T>,
    newList: List<T>,
    compare: (T, T) -> Boolean
) {
    val diff = object : DiffUtil.Callback() {

        override fun getOldListSize() = oldList.size

        override fun getNewListSize() = newList.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return compare(oldList[oldItemPosition], newList[newItemPosition])
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList[oldItemPosition] == newList[newItemPosition]
        }
    }

    val result = DiffUtil.calculateDiff(diff, true)
    result.dispatchUpdatesTo(this)
}

inline fun <reified T : Activity> Context.createIntent(): Intent = Intent(this, T::class.java)

/**
 * The root view must already be attached to a window, because its layout params are cast to
 * WindowManager.LayoutParams and re-applied through updateViewLayout; dim amount is 0.4.
 */
fun PopupWindow.dimBehind() {
    val container = contentView.rootView
    val context = contentView.context
    val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    val layoutParams = container.layoutParams as WindowManager.LayoutParams
    layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
    layoutParams.dimAmount = 0.4f
    windowManager.updateViewLayout(container, layoutParams)
}

fun View.hide() {
    if (visibility != View.GONE) {
        visibility = View.GONE
    }
}

/**
 * Estimates line count as full text width over view width, rounded up; e.g. 450 px of text in a
 * 200 px view gives 3 lines. With measuredWidth 0 the ratio is infinite, so non-empty text reports
 * true.
 */
fun TextView.isEllipsized(): Boolean {
    val lines = ceil(
        (paint.measureText(text.toString()) / measuredWidth).toDouble()
    )

    val totalTextHeight = lineHeight * lines

    return totalTextHeight > measuredHeight
}

fun View.isHidden(): Boolean = visibility == View.GONE

inline fun <reified T : Activity> Activity.startActivity() {
    startActivity(createIntent<T>())
}

/**
 * False maps to GONE, not INVISIBLE, so the view also gives up its layout space.
 */
fun View.setVisibility(isVisible: Boolean) {
    if (isVisible) {
        show()
    } else {
        hide()
    }
}

fun View.show() {
    if (visibility != View.VISIBLE) {
        visibility = View.VISIBLE
    }
}

/**
 * Only logs the state name under the BottomSheetBehavior tag; the receiver itself is not read.
 */
fun BottomSheetBehavior<*>.translateState(state: Int) {
    when (state) {
        BottomSheetBehavior.STATE_DRAGGING -> Timber.tag("BottomSheetBehavior").d("STATE_DRAGGING")
        BottomSheetBehavior.STATE_SETTLING -> Timber.tag("BottomSheetBehavior").d("STATE_SETTLING")
        BottomSheetBehavior.STATE_EXPANDED -> Timber.tag("BottomSheetBehavior").d("STATE_EXPANDED")
        BottomSheetBehavior.STATE_COLLAPSED -> Timber.tag("BottomSheetBehavior").d("STATE_COLLAPSED")
        BottomSheetBehavior.STATE_HIDDEN -> Timber.tag("BottomSheetBehavior").d("STATE_HIDDEN")
        BottomSheetBehavior.STATE_HALF_EXPANDED -> {
            Timber.tag("BottomSheetBehavior").d("STATE_HALF_EXPANDED")
        }
        else -> Timber.tag("BottomSheetBehavior").d("Unknown state: $state")
    }
}

/**
 * Runs action once, at the next global layout, then unregisters. If the captured observer has
 * died, the listener is removed from the view's current observer and action is skipped.
 */
inline fun View.waitForLayout(crossinline action: () -> Unit) {
    val vto: ViewTreeObserver = viewTreeObserver
    vto.addOnGlobalLayoutListener(
        object : ViewTreeObserver.OnGlobalLayoutListener {

            override fun onGlobalLayout() {
                if (vto.isAlive) {
                    vto.removeOnGlobalLayoutListener(this)
                    action.invoke()
                } else {
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        }
    )
}
