/*
 * Shows the add-card layout, and a click anywhere on the item runs the callback given at
 * construction.
 */
package app.wallet.card

import android.view.ViewGroup
import ui.list.ItemViewHolder
import app.analytics.setClickListener
import veldalin.wallet.nambaone.R

class AddCardViewHolder(parent: ViewGroup, onItemClickListener: () -> Unit) : ItemViewHolder<AddCardItem>(R.layout.item_card_add, parent) {

    init {
        itemView.setClickListener(InvokeOnClick(onItemClickListener))
    }

    /**
     * Nothing is bound here, because the item carries no data.
     */
    override fun bindItem(item: AddCardItem) {
        item as AddCardItem
    }
}
