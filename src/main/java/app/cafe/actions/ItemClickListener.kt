/*
 * Click callback that calls the holder's onAddCardListener with the bound dish; the clicked view
 * is unused.
 */
package app.cafe.actions

import android.view.View
import app.food.cafe.Dish

class ItemClickListener(
    private val adapter: CafeSuggestionDishViewHolder,
    private val item: Dish
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        adapter.onAddCardListener(item)
    }
}
