/*
 * Draws the swipe callback's delete button on the list canvas in each decoration pass, before the
 * item views are drawn on top.
 */
package app.spp.favourite.adapter

import android.graphics.Canvas
import androidx.recyclerview.widget.RecyclerView
import app.ui.tabs.SwipeDeleteCallback

class FavouriteItemDecoration(private val drawer: SwipeDeleteCallback) : RecyclerView.ItemDecoration() {
    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) = drawer.drawDeleteButton(c)
}
