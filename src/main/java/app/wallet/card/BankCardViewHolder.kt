/*
 * Renders one bank card by copying the card's bank name, name and number into text views, picking
 * a network logo from the provider, and applying the card's blurred flag. Child views are looked
 * up once when the holder is made, and every bind reuses them.
 */
package app.wallet.card

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import ui.list.ItemViewHolder
import app.util.setBlurMask
import veldalin.nambaone.wallet.domain.shared.model.EnumCardProvider
import veldalin.wallet.nambaone.R

public class BankCardViewHolder(parent: ViewGroup, onItemClickListener: (BankCardItem) -> Unit) : ItemViewHolder<BankCardItem>(R.layout.item_bank_card, parent, onItemClickListener) {

    /**
     * These lookups run once per holder, so each bind only changes content and does no further
     * searching.
     */
    val logoView = itemView.findViewById<ImageView>(R.id.imageView)
    val topText = itemView.findViewById<TextView>(R.id.topTextView)
    val bottomText = itemView.findViewById<TextView>(R.id.bottomTextView)
    val cardNumberText = itemView.findViewById<TextView>(R.id.cardNumberTextView)
    val content = itemView.findViewById<ConstraintLayout>(R.id.contentView)
    val blurView= itemView.findViewById<ImageView>(R.id.blurImageView)

    override fun bindItem(item: BankCardItem) {
        item as BankCardItem
        val card = item.card
        setProviderLogo(card.provider)
        topText.text = card.bankName
        bottomText.text = card.name
        cardNumberText.text = card.cardNumber
        setBlurred(card.isBlurred)
    }

    /**
     * Picks the logo by the enum's position, not its name, so reordering EnumCardProvider changes
     * which logo shows. Position 1 gives the Mastercard icon, and any position from 3 up gets the
     * placeholder.
     */
    fun setProviderLogo(provider: EnumCardProvider) {
        val logo = when (provider.ordinal) {
            0 -> R.drawable.ic_visa_primary
            1 -> R.drawable.ic_mastercard
            2 -> R.drawable.ic_elcart
            else -> R.drawable.ic_nambaone_placeholder
        }
        logoView.setImageResource(logo)
    }

    /**
     * When blurred, the content drops to 80% opacity, the overlay image shows, and setBlurMask is
     * called with 8f on the three text fields. Passing false restores full opacity, hides the
     * overlay, and passes false to the same three calls.
     */
    public fun setBlurred(blur: Boolean) {
        content.alpha = if (blur) 0.8f else 1f
        blurView.isVisible = blur
        topText.setBlurMask(blur, 8f)
        bottomText.setBlurMask(blur, 8f)
        cardNumberText.setBlurMask(blur, 8f)
    }

}
