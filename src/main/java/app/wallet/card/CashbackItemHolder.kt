/*
 * Binds one cashback transaction to a list row inflated from item_cashback. The row's views are
 * looked up once, when the holder is built. bindItem then fills them from the transaction's list
 * details, amount and creation date. Clicks go to the listener handed to the base ItemViewHolder.
 */
package app.wallet.card

import android.view.ViewGroup
import android.widget.TextView
import app.wallet.card.itemContext
import app.wallet.card.formatDate
import veldalin.nambaone.wallet.domain.transaction.model.Transaction
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView
import ui.list.ItemViewHolder

class CashbackItemHolder(parent: ViewGroup, onItemClickListener: (Transaction) -> Unit) :
    ItemViewHolder<Transaction>(R.layout.item_cashback, parent, onItemClickListener) {

    val topTextView: TextView =
        itemView.findViewById(R.id.topTextView)

    val bottomTextView: TextView =
        itemView.findViewById(R.id.bottomTextView)

    val priceTextView: TextView =
        itemView.findViewById(R.id.priceTextView)

    val pricePercentageTextView: TextView =
        itemView.findViewById(R.id.pricePercentageTextView)

    val typeIcon: ImageWithPlaceholderView =
        itemView.findViewById(R.id.typeIcon)

    override fun bindItem(item: Transaction) {
        val cashback = item as Transaction
        topTextView.text = cashback.info.listDetails.title
        // The amount is formatted, given a plus sign and decorated before it becomes text.
        priceTextView.text = cashback.amount.format().showPlusSign().decorate().toString()
        // The colour is set again on every bind, so a reused row always shows green.
        priceTextView.setTextColor(itemContext.getColor(R.color.primaryGreen))
        bottomTextView.text = cashback.createdAt.formatDate(itemView.context)
        pricePercentageTextView.text = cashback.info.listDetails.subtitle
        typeIcon.loadImage(cashback.info.listDetails.image)
    }
}
