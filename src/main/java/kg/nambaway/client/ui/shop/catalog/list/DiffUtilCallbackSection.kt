/*
 * Lets DiffUtil compare two lists of shop sections, treating two entries as the same section when
 * their sectionId values are equal.
 */
package kg.nambaway.client.ui.shop.catalog.list

import androidx.recyclerview.widget.DiffUtil

import kg.nambaway.client.data.model.shop.Section

class DiffUtilCallbackSection(private val oldList: List<Section>  , private val newList: List<Section>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int= newList.size

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int)
            = oldList[oldItemPosition].sectionId == newList[newItemPosition].sectionId


    /**
     * Only the checked flag counts as content, so a section whose name changes but keeps its id
     * and check state is not rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val old = oldList[oldItemPosition]
        val new = newList[newItemPosition]
        return old.isChecked == new.isChecked
    }
}
