/*
 * Binds one ordered dish to a read-only status row showing an image, a title, a quantity line and
 * a formatted price.
 */
package app.cafe.navigation

import android.view.ViewGroup
import android.widget.TextView
import app.food.cafe.OrderDish
import ui.list.ItemViewHolder
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView

class FoodStatusViewHolder(parent: ViewGroup) : ItemViewHolder<OrderDish>(R.layout.item_order_food_status, parent) {
    private val imageView = itemView.findViewById<ImageWithPlaceholderView>(R.id.imageView)
    private val titleView = itemView.findViewById<TextView>(R.id.textView)
    private val countView = itemView.findViewById<TextView>(R.id.countTextView)
    private val priceView = itemView.findViewById<TextView>(R.id.priceTextView)

    override fun bindItem(item: OrderDish) {
        item as OrderDish
        // The image is loaded from dishName and the title text comes from comment, so these two
        // fields decide what the row shows.
        imageView.loadImage(item.dishName)
        titleView.text = item.comment
        // The count fills the placeholder of the food_order_count string resource. For example, a
        // count of 3 gives that template with 3 inserted.
        countView.text = itemView.context.getString(R.string.food_order_count, item.count)
        priceView.text = item.price.format().toString()
    }
}
