/*
 * Binds a Dish into the item_cafe_suggestion_dish layout, showing its image, title, description
 * and formatted price. onItemClickListener is passed on to ItemViewHolder. Clicking the trash
 * image calls onAddCardListener with the bound dish. recycle clears the loaded image when the
 * holder is released.
 */
package app.cafe.actions

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.analytics.setClickListener
import app.food.cafe.Dish
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView
import ui.list.ItemViewHolder

class CafeSuggestionDishViewHolder(
        parent: ViewGroup,
        onItemClickListener: (Dish) -> Unit,
        val onAddCardListener: (Dish) -> Unit
) : ItemViewHolder<Dish>(R.layout.item_cafe_suggestion_dish, parent, onItemClickListener) {

    val imageView: ImageWithPlaceholderView = itemView.findViewById(R.id.imageView)
    val trashImageView: ImageView = itemView.findViewById(R.id.trashImageView)

    val titleTextView: TextView = itemView.findViewById(R.id.topTextView)
    val subtitleTextView: TextView = itemView.findViewById(R.id.bottomTextView)
    val priceTextView: TextView = itemView.findViewById(R.id.priceTextView)

    init {
        // Clips the trash image's drawn content to the shape of its outline.
        trashImageView.clipToOutline = true
    }

    override fun bindItem(item: Dish) {
        val dish = item as Dish

        // The listener is set again on every bind, so that it captures the dish shown now and not
        // one bound to this holder earlier.
        trashImageView.setClickListener {
            onAddCardListener(dish)
        }

        imageView.loadImage(url = dish.image, withCrossFade = false)
        titleTextView.text = dish.title
        subtitleTextView.text = dish.description
        priceTextView.text = dish.price.format().toString()
    }

    override fun recycle() {
        imageView.clearImage()
    }
}
