/*
 * Binds one top-up type to a grid item, showing an icon chosen by the type's ordinal and the
 * type's title resource. The listener is handed to the ItemViewHolder base, which receives clicks
 * on the item.
 */
package app.wallet.topup.methods

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import ui.list.ItemViewHolder
import veldalin.nambaone.wallet.domain.wallet.model.EnumTopupType
import veldalin.wallet.nambaone.R

class TopupTypeViewHolder(
    parent: ViewGroup,
    onItemClickListener: (EnumTopupType) -> Unit
) : ItemViewHolder<EnumTopupType>(R.layout.item_deposit_other_option, parent, onItemClickListener) {

    private val imageView: ImageView = itemView.findViewById(R.id.imageView)
    private val titleView: TextView = itemView.findViewById(R.id.textView)

    override fun bindItem(item: EnumTopupType) {
        item as EnumTopupType

        // Icon is chosen by the position of the topup type
        val imageRes = when (item.ordinal) {
            // Ordinals 0 to 3 map to the bank card, terminal, cash and wallet icons in order. A
            // type with a higher ordinal throws NoWhenBranchMatchedException, so adding enum
            // values needs a new branch here.
            0 -> R.drawable.ic_deposit_bank_card
            1 -> R.drawable.ic_deposit_terminal
            2 -> R.drawable.ic_deposit_cash
            3 -> R.drawable.ic_deposit_wallet
            else -> throw NoWhenBranchMatchedException()
        }
        imageView.setImageResource(imageRes)
        titleView.setText(item.titleResId)
    }
}
