/*
 * Tells DiffUtil how preview lists changed. A row is the same item when its dishId hash and
 * comment match, and it is unchanged when comment, count, dishName and price all match.
 */
package app.cafe.order

import androidx.recyclerview.widget.DiffUtil
import app.food.cafe.OrderDish

class PreviewDiffCallback(private val oldItems: List<OrderDish>, private val newItems: List<OrderDish>) : DiffUtil.Callback() {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        // Identity includes comment, so the same dish with two different comments counts as two
        // separate rows.
        return oldItem.dishId.hashCode() == newItem.dishId.hashCode() && oldItem.comment == newItem.comment
    }

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        // Count is included, so a row going from 2 to 3 is kept in place and rebound rather than
        // treated as a new item.
        return oldItem.comment == newItem.comment &&
                oldItem.count == newItem.count &&
                oldItem.dishName == newItem.dishName &&
                oldItem.price == newItem.price
    }
}
