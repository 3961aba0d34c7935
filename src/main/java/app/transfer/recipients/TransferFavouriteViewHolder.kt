/*
 * Binds one saved recipient into the item_contact row. Its three text views are looked up once per
 * holder and reused on each bind.
 */
package app.transfer.recipients

import android.view.ViewGroup
import android.widget.TextView
import transfer.model.TransferFavourite
import ui.list.ItemViewHolder
import veldalin.wallet.nambaone.R

/** A row of a saved transfer recipient: its initial, its title and its phone number. */
class TransferFavouriteViewHolder(
    parent: ViewGroup,
    onItemClickListener: (TransferFavourite) -> Unit
) : ItemViewHolder<TransferFavourite>(R.layout.item_contact, parent, onItemClickListener) {

    private val firstLetterView: TextView = itemView.findViewById(R.id.firstLetter)
    private val topTextView: TextView = itemView.findViewById(R.id.topTextView)
    private val statusView: TextView = itemView.findViewById(R.id.status)

    override fun bindItem(item: TransferFavourite) {
        // Unlike firstLetter(), this takes the first character as it is, without trimming or
        // upper-casing; an empty title gives an empty text.
        firstLetterView.text = item.title.firstOrNull()?.toString().orEmpty()
        topTextView.text = item.title
        statusView.text = item.id.value
    }
}
