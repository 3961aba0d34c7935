/*
 * Binds one PatentAddress row by showing only its name. The row's listener is handed to
 * ItemViewHolder together with the item_patent_address layout.
 */
package app.agent.patent

import android.view.ViewGroup
import android.widget.TextView
import ui.list.ItemViewHolder
import veldalin.nambaone.wallet.domain.agent.model.PatentAddress
import veldalin.wallet.nambaone.R

class AddressViewHolder(parent: ViewGroup, listener: (PatentAddress) -> Unit)
    : ItemViewHolder<PatentAddress>(R.layout.item_patent_address, parent, listener) {

    private val nameView: TextView = itemView.findViewById(R.id.textView)

    override fun bindItem(item: PatentAddress) {
        nameView.text = item.name
    }
}
