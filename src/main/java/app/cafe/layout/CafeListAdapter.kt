/*
 * Holds Cafe rows for a multi-type RecyclerView adapter, with one holder type registered at
 * construction.
 */
package app.cafe.layout

import androidx.recyclerview.widget.DiffUtil
import app.food.cafe.Cafe
import ui.list.MultiTypeAdapter

/**
 * @suppress
 * Adapter for [RecyclerView] with Kitchens list.
 *
 * @see registerHolder
 */
class CafeListAdapter(
    val onItemClickListener: (Cafe) -> Unit
) : MultiTypeAdapter<Cafe>() {

    init {
        registerHolder(Cafe::class.java, ItemViewCreator(this))
    }

    /**
     * Each item is replaced by a copy. The diff then compares the old list with the new one, with
     * move detection on, and dispatches granular updates to this adapter.
     */
    override fun submitItems(data: List<Cafe>) {
        val oldItems = items

        val newItems = data.map {
            it as Cafe
            it.copy()
        }

        items = newItems.toMutableList()

        val callback = CafeDiffCallback(oldItems, items)
        DiffUtil.calculateDiff(callback, true).dispatchUpdatesTo(this)
    }

    fun showItems(data: List<Cafe>) = submitItems(data)
}
