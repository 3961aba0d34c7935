/*
 * Builds a dish view holder for a parent group, passing it the item-click and add-to-cart
 * callbacks given at construction.
 */
package app.cafe.actions

import android.view.ViewGroup
import app.food.cafe.Dish

class CafeItemAdapterFactory(
    private val onItemClick: (Dish) -> Unit,
    private val onAddToCart: (Dish) -> Unit
) : Function1<ViewGroup, CafeSuggestionDishViewHolder> {
    override fun invoke(parent: ViewGroup): CafeSuggestionDishViewHolder {
        return CafeSuggestionDishViewHolder(parent, onItemClick, onAddToCart)
    }
}
