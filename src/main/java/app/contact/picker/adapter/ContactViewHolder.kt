/*
 * Binds one PickerContact to an item_contact row: display name, a phone line and its initial,
 * whose visibility ContactListAdapter sets after this binding.
 */
package app.contact.picker.adapter

import android.view.ViewGroup
import android.widget.TextView
import app.contact.picker.PickerContact
import veldalin.wallet.nambaone.R
import ui.list.ItemViewHolder

class ContactViewHolder(parent: ViewGroup, onItemClickListener: (PickerContact) -> Unit) :
    ItemViewHolder<PickerContact>(R.layout.item_contact, parent, onItemClickListener) {
    val topTextView: TextView = itemView.findViewById(R.id.topTextView)
    val statusView: TextView = itemView.findViewById(R.id.status)
    val firstLetterView: TextView = itemView.findViewById(R.id.firstLetter)

    override fun bindItem(item: PickerContact) {
        topTextView.text = item.displayName

        // Two or more numbers show a fixed string instead of any number; one or none show the
        // primary phone's value.
        statusView.text =
            if (item.phoneNumbers.size > 1) {
                itemView.context.getString(R.string.contacts_more_than_one_number)
            } else {
                item.primaryPhone.value
            }

        itemView.findViewById<TextView>(R.id.firstLetter).text = item.initial
    }

}
