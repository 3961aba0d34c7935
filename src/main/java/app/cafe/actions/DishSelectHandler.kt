/*
 * Adds a selected dish to the cart by launching the presenter's addItemToCart in a coroutine.
 */
package app.cafe.actions

import app.food.cafe.Dish
import kotlinx.coroutines.launch

class DishSelectHandler(private val owner: CafeInfoFragment) : (Dish) -> Unit {

    override fun invoke(dish: Dish) {
        owner.presenterLazy.value.let { presenter -> presenter.launch { presenter.addItemToCart(dish) } }
    }
}
