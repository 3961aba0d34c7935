/*
 * Binds one Faq to a row of the item_profile_faq layout, showing only its title, while clicks go
 * to the listener handed to ItemViewHolder.
 */
package app.profile.faq

import android.view.ViewGroup
import android.widget.TextView
import app.help.model.Faq
import veldalin.wallet.nambaone.R
import ui.list.ItemViewHolder

class FaqViewHolder(parent: ViewGroup, listener: (Faq) -> Unit) :
    ItemViewHolder<Faq>(R.layout.item_profile_faq, parent, listener) {

    private val titleView = itemView.findViewById<TextView>(R.id.textView)

    override fun bindItem(item: Faq) {
        titleView.setText(item.title)
    }
}
