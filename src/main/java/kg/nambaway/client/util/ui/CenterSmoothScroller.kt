/*
 * Smooth-scrolls a RecyclerView so the target view ends up centered in the visible box, moving at
 * 180 ms per inch scaled by screen density.
 */
package kg.nambaway.client.util.ui

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
    /**
     * Returns box center minus view center, ignoring snapPreference; e.g. box 0..1000 and view
     * 100..300 give 500 - 200 = 300 px.
     */
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int,
    ): Int = (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart)

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
        MILLISECONDS_PER_INCH / displayMetrics.densityDpi

    companion object {
        private const val MILLISECONDS_PER_INCH = 180f
    }
}
