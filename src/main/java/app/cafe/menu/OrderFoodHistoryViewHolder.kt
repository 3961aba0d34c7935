/*
 * Binds one order row with the cafe logo, order name, formatted total, cafe name and formatted
 * timestamp. Taps are handled by ItemViewHolder using the listener passed in.
 */
package app.cafe.menu

import android.view.ViewGroup
import android.widget.TextView
import app.food.cafe.FoodOrderItem
import ui.list.ItemViewHolder
import app.util.date.DateFormatter
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView

class OrderFoodHistoryViewHolder(
    parent: ViewGroup,
    onItemClickListener: (FoodOrderItem) -> Unit
) : ItemViewHolder<FoodOrderItem>(
    R.layout.item_order_food_history,
    parent,
    onItemClickListener
) {
    /**
     * Views are looked up once per holder and reused on every bind.
     */
    private val imageView: ImageWithPlaceholderView = itemView.findViewById(R.id.imageView)
    private val topText: TextView = itemView.findViewById(R.id.topTextView)
    private val bottomText: TextView = itemView.findViewById(R.id.bottomTextView)
    private val priceText: TextView = itemView.findViewById(R.id.priceTextView)
    private val dateText: TextView = itemView.findViewById(R.id.dateTextView)

    override fun bindItem(item: FoodOrderItem) {
        imageView.loadImage(item.cafeLogo)
        topText.text = item.name
        priceText.text = item.total.format().toString()
        bottomText.text = item.cafeName
        dateText.text = DateFormatter.format(item.timestamp)
    }
}
