/*
 * Smooth scroller that ends with the target item aligned to the list's top edge.
 */
package app.cafe.actions

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

class TopSmoothScroller(context: Context?) : LinearSmoothScroller(context) {

    override fun getVerticalSnapPreference(): Int = SNAP_TO_START
}
