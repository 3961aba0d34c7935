/*
 * Compares two cafe lists for DiffUtil. Two rows count as the same cafe when their ids match. They
 * count as unchanged only when the id, title, special, average order, work time and the four flags
 * all match. Other fields, such as the image or the max discount, never mark a row as changed, so
 * an edit to only those fields is not rebound.
 */
package app.cafe.layout

import androidx.recyclerview.widget.DiffUtil
import app.food.cafe.Cafe

/**
 * @suppress
 * Diff callback for [Cafe] list items
 */
class CafeDiffCallback(
    private val oldList: List<Cafe>,
    private val newList: List<Cafe>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].id == newList[newItemPosition].id
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Each field is read from the old item, which is the receiver of with, and compared with
        // the new item at newItemPosition.
        return with(oldList[oldItemPosition]) {
            id == this@CafeDiffCallback.newList[newItemPosition].id
                && title == this@CafeDiffCallback.newList[newItemPosition].title
                && special == this@CafeDiffCallback.newList[newItemPosition].special
                && averageOrder == this@CafeDiffCallback.newList[newItemPosition].averageOrder
                && workTime == this@CafeDiffCallback.newList[newItemPosition].workTime
                && isWork == this@CafeDiffCallback.newList[newItemPosition].isWork
                && isNew == this@CafeDiffCallback.newList[newItemPosition].isNew
                && isBest == this@CafeDiffCallback.newList[newItemPosition].isBest
                && isDiscount == this@CafeDiffCallback.newList[newItemPosition].isDiscount
        }
    }
}
