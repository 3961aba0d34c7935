/*
 * Read-only list of ordered dishes whose rows are built by FoodStatusViewHolderFactory.
 */
package app.cafe.navigation

import app.food.cafe.OrderDish
import ui.list.MultiTypeAdapter

class FoodStatusAdapter : MultiTypeAdapter<OrderDish>() {

    init {
        registerHolder(OrderDish::class.java, FoodStatusViewHolderFactory)
    }
}
