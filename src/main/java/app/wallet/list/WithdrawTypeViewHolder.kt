/*
 * Binds one WithdrawType row in item_action_type. The title and description come from the enum's
 * string resources, and the placeholder icon is chosen per category.
 */
package app.wallet.list

import android.view.ViewGroup
import android.widget.TextView
import ui.list.ItemViewHolder
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView

class WithdrawTypeViewHolder(parent: ViewGroup, onItemClickListener: (WithdrawType) -> Unit) :
    ItemViewHolder<WithdrawType>(R.layout.item_action_type, parent, onItemClickListener) {

    /**
     * The child views are looked up once per holder and reused on every rebind.
     */
    private val titleView = itemView.findViewById<TextView>(R.id.topTextView)
    private val descriptionView = itemView.findViewById<TextView>(R.id.bottomTextView)
    private val iconView = itemView.findViewById<ImageWithPlaceholderView>(R.id.typeIcon)

    override fun bindItem(item: WithdrawType) {
        titleView.text = itemContext.getString(item.nameResId)
        descriptionView.text = itemContext.getString(item.descResId)
        // The when covers every enum constant, so a new category needs an icon here before it
        // compiles.
        iconView.setPlaceholderResource(
            when (item) {
                WithdrawType.BANK_ACCOUNT -> R.drawable.ic_bank
                WithdrawType.EWALLET -> R.drawable.ic_wallet
                WithdrawType.MBANK -> R.drawable.ic_mbank_logo
                WithdrawType.BANK_CARD -> R.drawable.ic_withdraw
            },
            0
        )
    }

}
