/*
 * Row that shows a FoodAddress in the search list, and hands the click listener to ItemViewHolder.
 */
package app.ui.home.insets

import android.view.ViewGroup
import android.widget.TextView
import app.food.cafe.FoodAddress
import veldalin.wallet.nambaone.R
import ui.list.ItemViewHolder

class AddressViewHolder(
    parent: ViewGroup,
    onItemClickListener: (FoodAddress) -> Unit
) : ItemViewHolder<FoodAddress>(
    R.layout.item_order_food_search_address,
    parent,
    onItemClickListener
) {

    val addressText: TextView = itemView.findViewById(R.id.textView)

    /**
     * Only the address text is bound, and the coordinates are not shown.
     */
    override fun bindItem(item: FoodAddress) {
        addressText.text = item.address
    }
}
