/*
 * Builds a ContactViewHolder for each new row, passing the adapter's onItemClick so taps on any
 * row reach that one callback.
 */
package app.contact.picker.adapter

import android.view.ViewGroup
import app.contact.picker.PickerContact
import ui.list.ItemViewHolder

class ContactViewHolderFactory(private val adapter: ContactListAdapter) :
    (ViewGroup) -> ItemViewHolder<PickerContact> {
    override fun invoke(parent: ViewGroup): ItemViewHolder<PickerContact> {
        return ContactViewHolder(parent, adapter.onItemClick)
    }
}
