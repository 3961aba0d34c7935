/*
 * Binds one top-up amount option into a list row by showing its formatted text. The click callback
 * goes to ItemViewHolder along with the option layout.
 */
package app.wallet.topup.methods

import android.view.ViewGroup
import android.widget.TextView
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.wallet.nambaone.R
import ui.list.ItemViewHolder

/**
 * View holder for displaying a top-up amount option.
 */
class AmountViewHolder(
        parent: ViewGroup,
        onItemClickListener: (Amount) -> Unit
) : ItemViewHolder<Amount>(R.layout.item_deposit_price_option, parent, onItemClickListener) {
    private val amountText: TextView = itemView.findViewById(R.id.textView)

    override fun bindItem(item: Amount) {
        val amount = item as Amount
        amountText.text = amount.format().toString()
    }

    init {
        itemView.apply {
            // Clips the row's drawing to its outline, so the content is cut to the shape of its
            // background.
            clipToOutline = true
        }
    }
}
