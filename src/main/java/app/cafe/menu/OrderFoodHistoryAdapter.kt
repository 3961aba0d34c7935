/*
 * List adapter that builds an OrderFoodHistoryViewHolder for each FoodOrderItem and forwards item
 * taps to the given listener.
 */
package app.cafe.menu

import app.food.cafe.FoodOrderItem
import ui.list.MultiTypeAdapter

class OrderFoodHistoryAdapter(
    private val onItemClickListener: (FoodOrderItem) -> Unit
) : MultiTypeAdapter<FoodOrderItem>() {

    init {
        registerHolder(FoodOrderItem::class.java) {
            OrderFoodHistoryViewHolder(it, onItemClickListener)
        }
    }
}
