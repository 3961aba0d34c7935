/*
 * Binds one EnumTopupType into an item_action_type row. The title and caption come from the type's
 * own string ids, and the icon is picked by ordinal and tinted with the theme's
 * colorIconOnPrimary.
 */
package app.wallet.topup.insets

import android.view.ViewGroup
import android.widget.TextView
import veldalin.nambaone.wallet.domain.wallet.model.EnumTopupType
import veldalin.wallet.nambaone.R
import app.analytics.getItemContext
import ui.list.ItemViewHolder
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView
import app.ui.util.resolveThemeColor

class TopupTypeViewHolder(parent: ViewGroup, listener: (EnumTopupType) -> Unit) : ItemViewHolder<EnumTopupType>(R.layout.item_action_type, parent, listener) {

    /**
     * The three views are looked up once per holder and reused on every bind.
     */
    private val titleView: TextView = itemView.findViewById(R.id.topTextView)
    private val captionView: TextView = itemView.findViewById(R.id.bottomTextView)
    private val iconView: ImageWithPlaceholderView = itemView.findViewById(R.id.typeIcon)

    override fun bindItem(item: EnumTopupType) {
        titleView.text = getItemContext().getString(item.titleResId)
        captionView.text = getItemContext().getString(item.captionResId)

        // icon by the type's declaration order
        val iconResource = when (item.ordinal) {
            0    -> R.drawable.ic_placeholder_card
            1    -> R.drawable.ic_atm
            2    -> R.drawable.ic_mobile
            3    -> R.drawable.ic_wallet
            else -> throw NoWhenBranchMatchedException()
        }
        iconView.setPlaceholderResource(iconResource, getItemContext().resolveThemeColor(R.attr.colorIconOnPrimary))
    }
}
