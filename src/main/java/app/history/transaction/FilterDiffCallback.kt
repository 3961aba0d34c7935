/*
 * DiffUtil callback that compares two snapshots of the history list, where date header rows and
 * transaction rows are mixed. DiffUtil queries it by position to find which rows moved, changed or
 * were replaced.
 */
package app.history.transaction

import androidx.recyclerview.widget.DiffUtil

class FilterDiffCallback(
    private val oldItems: List<ListItem>,
    private val newItems: List<ListItem>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int { return oldItems.size }

    override fun getNewListSize(): Int { return newItems.size }

    /**
     * Rows count as the same item only when both are the same kind: headers match by date and
     * transactions by id. Mixed kinds, or any other ListItem type, never match, so DiffUtil
     * removes one row and inserts the other.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        if (oldItem is DateItem && newItem is DateItem) {
            return oldItem.date == newItem.date
        } else if (oldItem is TransactionItem && newItem is TransactionItem) {
            return  oldItem.transaction.id == newItem.transaction.id
        }
        return false
    }

    /**
     * Uses the same kind rules, but transactions are compared with Transaction equality. So an
     * item with the same id that differs under that equality is rebound.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]

        if (oldItem is DateItem && newItem is DateItem) {
            return oldItem.date == newItem.date
        } else if (oldItem is TransactionItem && newItem is TransactionItem) {
            return  oldItem.transaction == newItem.transaction
        }
        return false
    }
}
