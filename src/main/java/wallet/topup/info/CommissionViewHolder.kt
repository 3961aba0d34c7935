/*
 * Binds one TariffLimitEntity to a commission_item row: the title resource goes to the right text,
 * the value string to the left text, and the icon resource to the image.
 */
package wallet.topup.info

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.wallet.card.itemContext
import app.ui.profile.limits.TariffLimitEntity
import veldalin.wallet.nambaone.R
import ui.list.ItemViewHolder

internal class CommissionViewHolder(parent: ViewGroup) : ItemViewHolder<TariffLimitEntity>(R.layout.commission_item, parent) {

    /**
     * The three views are looked up once when the holder is created and reused on every bind.
     */
    private val rightText = itemView.findViewById<TextView>(R.id.rightTextView)
    private val leftText = itemView.findViewById<TextView>(R.id.leftTextView)
    private val iconImage = itemView.findViewById<ImageView>(R.id.iconImageView)

    override fun bindItem(item: TariffLimitEntity) {
        item as TariffLimitEntity
        rightText.text = itemContext.getString(item.titleResId)
        leftText.text = item.value
        iconImage.setImageResource(item.iconResId)
    }
}
