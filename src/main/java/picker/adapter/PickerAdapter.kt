/*
 * List adapter with a single row type: PickerItem rows built by ItemHolderFactory.
 */
package picker.adapter

import ui.list.MultiTypeAdapter

class PickerAdapter(
    onItemClickListener: (PickerItem) -> Unit
) : MultiTypeAdapter<PickerItem>() {
    init {
        registerHolder(PickerItem::class.java, ItemHolderFactory(onItemClickListener))
    }
}
