/*
 * Inflates one bank card row and fills it from a BankCard: a provider logo, the card number, the
 * bank name and the card's name. The view references are public, and the adapter reads logoView
 * directly to set its selected state after each bind.
 */
package app.wallet.list.footer

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import veldalin.nambaone.wallet.domain.bankcard.model.BankCard
import veldalin.nambaone.wallet.domain.shared.model.EnumCardProvider
import veldalin.wallet.nambaone.R
import ui.list.ItemViewHolder

class BankCardViewHolder(
    parent: ViewGroup,
    onItemClickListener: (BankCard) -> Unit,
) : ItemViewHolder<BankCard>(R.layout.item_bank_card, parent, onItemClickListener) {

    val logoView = itemView.findViewById<ImageView>(R.id.imageView)
    val topTextView = itemView.findViewById<TextView>(R.id.topTextView)
    val bottomTextView = itemView.findViewById<TextView>(R.id.bottomTextView)
    val cardNumberTextView = itemView.findViewById<TextView>(R.id.cardNumberTextView)
    private val contentView = itemView.findViewById<ConstraintLayout>(R.id.contentView)

    override fun bindItem(item: BankCard) = with(item) {
        // Only VISA, MASTER_CARD and ELCART get their own logo; every other provider falls back to
        // the placeholder drawable.
        val resId = when (provider) {
            EnumCardProvider.VISA -> R.drawable.ic_visa_primary
            EnumCardProvider.MASTER_CARD -> R.drawable.ic_mastercard
            EnumCardProvider.ELCART -> R.drawable.ic_elcart
            else -> R.drawable.ic_nambaone_placeholder
        }
        logoView.setImageResource(resId)
        cardNumberTextView.text = cardNumber
        topTextView.text = bankName
        // The bottom line shows the card's own name, under the bank name on the top line.
        bottomTextView.text = name
    }
}
