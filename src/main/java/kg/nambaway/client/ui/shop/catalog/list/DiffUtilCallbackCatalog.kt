/*
 * Compares two snapshots of a mixed catalog list of products and category titles so DiffUtil can
 * work out the smallest set of RecyclerView changes. Rows are matched by the uniqueId they get
 * from IHasId. Whether their content is equal is then decided by their concrete type, using only
 * the fields compared below.
 */
package kg.nambaway.client.ui.shop.catalog.list

import androidx.recyclerview.widget.DiffUtil

import kg.nambaway.client.data.model.base.IHasId
import kg.nambaway.client.data.model.shop.CategoryTitle
import kg.nambaway.client.data.model.shop.Product

class DiffUtilCallbackCatalog(
    private val oldList: List<IHasId>,
    private val newList: List<IHasId>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].uniqueId == newList[newItemPosition].uniqueId
    }

    override fun getNewListSize(): Int = newList.size

    override fun getOldListSize(): Int = oldList.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldList[oldItemPosition]
        val newItem = newList[newItemPosition]
        // A pair of rows of different types, or of any type other than Product and CategoryTitle,
        // never counts as unchanged, so DiffUtil rebinds it.
        return when {
            oldItem is Product && newItem is Product -> {
                oldItem.name == newItem.name
                        && oldItem.description == newItem.description
                        && oldItem.badge == newItem.badge
                        && oldItem.typeCost == newItem.typeCost
                        && oldItem.count == newItem.count
            }
            oldItem is CategoryTitle && newItem is CategoryTitle -> {
                oldItem.text == newItem.text
            }
            else -> false
        }
    }

}
