/*
 * Binds one TransferType to an item_action_type row. The title and description come from the
 * constant's string resources. The icon comes from a when over the constants and is set as a
 * placeholder resource. Clicks reach the callback through ItemViewHolder.
 */
package app.wallet.insets.recycler

import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView
import ui.list.ItemViewHolder

class TransferTypeViewHolder(parent: ViewGroup, onItemClickListener: (TransferType) -> Unit) :
    ItemViewHolder<TransferType>(R.layout.item_action_type, parent, onItemClickListener) {

    val titleView = itemView.findViewById<TextView>(R.id.topTextView)
    val descriptionView = itemView.findViewById<TextView>(R.id.bottomTextView)
    val iconView = itemView.findViewById<ImageWithPlaceholderView>(R.id.typeIcon)

    override fun bindItem(item: TransferType) {
        titleView.text = itemContext.getString(item.nameResId)
        descriptionView.text = itemContext.getString(item.descResId)
        @DrawableRes
        val iconRes = when (item) {
            TransferType.RECEIVE_TRANSFER -> R.drawable.ic_receive
            TransferType.BANK_ACCOUNT -> R.drawable.ic_bank
            TransferType.EWALLET -> R.drawable.ic_wallet
            TransferType.PHONE_NUMBER -> R.drawable.ic_phone
            TransferType.MBANK -> R.drawable.ic_mbank_logo
        }
        iconView.setPlaceholderResource(iconRes, 0)
    }
}
