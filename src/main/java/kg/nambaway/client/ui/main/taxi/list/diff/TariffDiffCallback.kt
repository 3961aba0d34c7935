/*
 * Tells RecyclerView's DiffUtil how two snapshots of tariffs relate. Items are matched by tariff
 * type and tariff id together, and the list sizes come straight from the two lists, which default
 * to empty.
 */
package kg.nambaway.client.ui.main.taxi.list.diff

import androidx.recyclerview.widget.DiffUtil
import kg.nambaway.client.data.model.tariff.Tariff

class TariffDiffCallback(
        private val oldList: List<Tariff> = emptyList(),
        private val newList: List<Tariff> = emptyList()
) : DiffUtil.Callback() {

    override fun getOldListSize() = oldList.size

    override fun getNewListSize() = newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // Both fields must agree, so two tariffs with the same id but different types count as
        // separate items and produce a removal plus an insertion rather than a change.
        return oldItem.tariffType == newItem.tariffType && oldItem.tariffId == newItem.tariffId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        if (oldItem.predvPrice == newItem.predvPrice) {
            oldItem.isSelected
            newItem.isSelected
        }
        // Contents are always reported as changed, so every item gets rebound
        return false
    }
}
