/*
 * Lists PickerContact rows through ContactViewHolderFactory and shows a section letter above the
 * first row of each initial.
 */
package app.contact.picker.adapter

import androidx.core.view.isVisible
import app.contact.picker.PickerContact
import ui.list.ItemViewHolder
import ui.list.MultiTypeAdapter

class ContactListAdapter(val onItemClick: (PickerContact) -> Unit): MultiTypeAdapter<PickerContact>() {
    init {
        registerHolder(PickerContact::class.java, ContactViewHolderFactory(this))
    }

    override fun onBindViewHolder(holder: ItemViewHolder<PickerContact>, position: Int) {
        super.onBindViewHolder(holder, position)
        val contactViewHolder = holder as ContactViewHolder
        // Initials A, A, B show the letter at positions 0 and 2; items must arrive grouped by
        // initial to get one letter per group.
        contactViewHolder.firstLetterView.isVisible = (position == 0 || items[position].initial != items[position-1].initial)
    }
}
