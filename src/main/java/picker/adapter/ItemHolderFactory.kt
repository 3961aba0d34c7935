/*
 * Creates picker row holders for a parent view, each wired to the same click listener.
 */
package picker.adapter

import android.view.ViewGroup

class ItemHolderFactory(
    private val onItemClickListener: (PickerItem) -> Unit
) : Function1<ViewGroup, ItemViewHolder> {
    override fun invoke(parent: ViewGroup) =
        ItemViewHolder(parent, onItemClickListener)
}
