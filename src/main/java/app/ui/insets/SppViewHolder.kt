package app.ui.insets

import android.view.ViewGroup
import android.widget.TextView
import app.wallet.list.WithdrawType
import veldalin.nambaone.wallet.domain.spp.model.Spp
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView
import ui.list.ItemViewHolder

class SppViewHolder(parent: ViewGroup, onItemClickListener: (Spp) -> Unit) : ItemViewHolder<Spp>(
    R.layout.item_withdraw_spp, parent, onItemClickListener
) {

    private val titleView = itemView.findViewById<TextView>(R.id.topTextView)
    private val icon = itemView.findViewById<ImageWithPlaceholderView>(R.id.imageView)

    override fun bindItem(item: Spp) {
        // Writes the resolved name back onto the item and falls back to its title when
        // findServiceName returns null, so the title always shows some text.
        item.externalName = WithdrawType.findServiceName(item.externalId) ?: item.title
        titleView.text = item.externalName
        icon.loadImage(item.iconUrl)
    }
}
