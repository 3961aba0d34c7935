/*
 * Base DiffUtil callback that compares two snapshots of IHasId items. Subclasses decide identity
 * and content equality for single items. This class maps DiffUtil's positions onto the copied
 * lists.
 */
package kg.nambaway.client.ui.view

import kg.nambaway.client.data.model.base.IHasId

import androidx.recyclerview.widget.DiffUtil

abstract class DiffCallback<BM : IHasId> : DiffUtil.Callback() {
    private lateinit var mOldItems: MutableList<BM>
    private lateinit var mNewItems: MutableList<BM>

    /**
     * Must be called before the diff runs, otherwise the lateinit lists throw. Copying means later
     * changes to the caller's lists do not change the diff.
     */
    internal fun setItems(oldItems: List<BM>, newItems: List<BM>) {
        mOldItems = ArrayList()
        mOldItems.addAll(oldItems)
        mNewItems = ArrayList()
        mNewItems.addAll(newItems)
    }

    override fun getOldListSize(): Int {
        return mOldItems.size
    }

    override fun getNewListSize(): Int {
        return mNewItems.size
    }

    /**
     * Positions index into the snapshots made by setItems.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areItemsTheSame(mOldItems[oldItemPosition], mNewItems[newItemPosition])
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return areContentsTheSame(mOldItems[oldItemPosition], mNewItems[newItemPosition])
    }

    abstract fun areItemsTheSame(oldItem: BM, newItem: BM): Boolean

    abstract fun areContentsTheSame(oldItem: BM, newItem: BM): Boolean
}
