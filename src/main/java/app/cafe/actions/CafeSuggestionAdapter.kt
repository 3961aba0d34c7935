/*
 * Lists Dish items. Both constructor callbacks are handed to CafeItemAdapterFactory, which is
 * registered as the creator for the Dish class.
 */
package app.cafe.actions

import app.food.cafe.Dish
import ui.list.MultiTypeAdapter

class CafeSuggestionAdapter(
        onItemClickListener: (Dish) -> Unit,
        onAddCardListener: (Dish) -> Unit
) : MultiTypeAdapter<Dish>() {

    init {
        registerHolder(
                itemClass = app.food.cafe.Dish::class.java,
                creator = CafeItemAdapterFactory(onItemClickListener, onAddCardListener)
        )
    }
}
