/*
 * Toggles one adapter position in or out of the selection. It records the order in which items
 * were picked, starting at 1, on the item, and stops at options.maxFiles.
 */
package app.ui.picker

import androidx.recyclerview.widget.RecyclerView

internal class ItemToggleAction(
    private val adapter: MediaAdapter,
    private val position: Int
) : (AdapterMediaItem) -> Unit {
    override fun invoke(item: AdapterMediaItem) {
        if (position in adapter.selectedPositions) {
            item.position = RecyclerView.NO_POSITION
            adapter.selectedPositions.remove(position)
            adapter.onSelectionRemoved()
        } else {
            // The order is one past the current count. With 2 selected and maxFiles 3, the new
            // item gets 3. A further pick calls onLimitReached and changes nothing.
            val order = adapter.selectedPositions.size + 1
            if (order <= adapter.options.maxFiles) {
                item.position = order
                adapter.selectedPositions.add(position)
            } else {
                adapter.listener.onLimitReached()
            }
        }
        // The row is redrawn and the count reported even when the limit blocked the add.
        adapter.notifyItemChanged(position)
        adapter.listener.onSelectedCountChanged(adapter.selectedPositions.size)
    }
}
