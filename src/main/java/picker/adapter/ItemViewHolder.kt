/*
 * Picker row holder that inflates item_base_picker and shows the item title. The click listener is
 * handed to the base holder.
 */
package picker.adapter

import android.view.ViewGroup
import android.widget.TextView
import ui.list.ItemViewHolder as BaseItemViewHolder
import veldalin.wallet.nambaone.R

class ItemViewHolder(
    parent: ViewGroup,
    onItemClickListener: (PickerItem) -> Unit
) : BaseItemViewHolder<PickerItem>(R.layout.item_base_picker, parent, onItemClickListener) {

    /**
     * Looked up once per holder, not on every bind.
     */
    private val titleView: TextView = itemView.findViewById(R.id.textView)

    override fun bindItem(item: PickerItem) {
        titleView.text = item.title
    }
}
