/*
 * Compares two Spp lists for DiffUtil: rows count as the same item when their id hash codes and
 * titles match, and as unchanged when their titles match.
 */
package app.spp.refresh

import androidx.recyclerview.widget.DiffUtil
import veldalin.nambaone.wallet.domain.spp.model.Spp

class SppDiffCallback(
    val oldItems: List<Spp>,
    val newItems: List<Spp>
) : DiffUtil.Callback() {
    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Because title is checked here too, a renamed row is reported as a removal plus an
        // insertion rather than a change.
        return oldItem.id.hashCode() == newItem.id.hashCode() && oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return oldItem.title == newItem.title
    }
}
