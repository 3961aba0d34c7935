/*
 * Shows one favourite as an icon above two text lines. It inflates item_spp_favourite and hands
 * the click listener to ItemViewHolder, which owns click handling.
 */
package app.spp.favourite.adapter

import android.view.ViewGroup
import android.widget.TextView
import ui.list.ItemViewHolder
import veldalin.nambaone.wallet.domain.spp.model.SppFavourite
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView

class FavouriteViewHolder(
    parent: ViewGroup,
    listener: (SppFavourite) -> Unit
) : ItemViewHolder<SppFavourite>(R.layout.item_spp_favourite, parent, listener) {

    /**
     * The three views are looked up once per holder and reused on every bind.
     */
    private val icon = itemView.findViewById<ImageWithPlaceholderView>(R.id.imageView)
    private val topText = itemView.findViewById<TextView>(R.id.topTextView)
    private val bottomText = itemView.findViewById<TextView>(R.id.bottomTextView)

    /**
     * Each bind overwrites the icon and both texts, so a recycled holder keeps nothing from its
     * previous favourite.
     */
    override fun bindItem(item: SppFavourite) {
        (item as SppFavourite).apply {
            icon.loadImage(iconUrl)
            topText.text = name
            bottomText.text = identifier
        }
    }
}
