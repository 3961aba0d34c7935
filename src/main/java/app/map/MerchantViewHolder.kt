package app.map

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.text.firstLetter
import veldalin.nambaone.wallet.domain.merchant.model.Merchant
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView
import ui.list.ItemViewHolder

class MerchantViewHolder(
    parent: ViewGroup,
    onItemClickListener: (Merchant) -> Unit
) : ItemViewHolder<Merchant>(R.layout.item_merchant, parent, onItemClickListener) {
    val iconView = itemView.findViewById<ImageWithPlaceholderView>(R.id.iconImageView)
    val leftText = itemView.findViewById<TextView>(R.id.leftTextView)
    val topText = itemView.findViewById<TextView>(R.id.topTextView)
    val bottomText = itemView.findViewById<TextView>(R.id.bottomTextView)

    override fun bindItem(item: Merchant) {
        topText.text = item.title
        // Tags ["Food", "Cafe"] show as "Food, Cafe"; the line is hidden when there are no tags.
        bottomText.text = item.tagNames.joinToString(", ")
        bottomText.visibility =
            if (item.tagNames.isNullOrEmpty()) View.GONE else View.VISIBLE
        iconView.loadImage(item.logo, cornerRadius = 8)
        // The letter appears only when there is no logo.
        leftText.text = item.title.firstLetter()
        leftText.visibility = if (item.logo.isNullOrEmpty()) View.VISIBLE else View.GONE
        // INVISIBLE rather than GONE keeps the icon's space, so the letter sits in the same slot a
        // logo would take.
        iconView.visibility = if (item.logo.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
    }
}
