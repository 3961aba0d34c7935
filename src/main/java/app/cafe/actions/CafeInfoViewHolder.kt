/*
 * Binds one CafeAdditionalInfo into the item_cafe_info layout. It loads a circle-cropped image
 * from the item's image URL and sets its title and description text.
 */
package app.cafe.actions

import android.view.ViewGroup
import android.widget.TextView
import app.food.cafe.CafeAdditionalInfo
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView
import ui.list.ItemViewHolder

class CafeInfoViewHolder(
        parent: ViewGroup
) : ItemViewHolder<CafeAdditionalInfo>(R.layout.item_cafe_info, parent) {

    /**
     * Views are looked up once, when the holder is built, and reused for every item bound to it.
     */
    val imageView: ImageWithPlaceholderView = itemView.findViewById(R.id.imageView)
    val titleTextView: TextView = itemView.findViewById(R.id.topTextView)
    val subtitleTextView: TextView = itemView.findViewById(R.id.bottomTextView)

    override fun bindItem(item: CafeAdditionalInfo) {
        val model = item as CafeAdditionalInfo
        imageView.loadImage(url = model.image, circleCrop = true)
        titleTextView.text = model.title
        subtitleTextView.text = model.description
    }
}
