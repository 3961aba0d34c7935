/*
 * Compares two service-list snapshots for DiffUtil. Service rows match by service id, and any two
 * loading rows count as the same row. DiffUtil gets the sizes first, then calls both comparisons
 * with positions inside those sizes.
 */
package app.spp.servicelist.item

import androidx.recyclerview.widget.DiffUtil

class ServiceDiffCallback(private val oldList: List<SppListItem>, private val newList: List<SppListItem>) :
    DiffUtil.Callback() {

    /**
     * Uses the same rule as areItemsTheSame, so two rows with equal service ids report no content
     * change.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return when {
            oldItem is ServiceItem && newItem is ServiceItem -> oldItem.service.id == newItem.service.id
            oldItem is LoadingItem && newItem is LoadingItem -> true
            else -> false
        }
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]

        return when {
            oldItem is ServiceItem && newItem is ServiceItem -> oldItem.service.id == newItem.service.id
            // Mixed pairs, for example a service row compared with the loading row, fall through
            // to false.
            oldItem is LoadingItem && newItem is LoadingItem -> true
            else -> false
        }
    }
}
