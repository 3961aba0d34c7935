/*
 * Opens the dish details dialog for a tapped dish in the cafe fragment's child fragment manager,
 * passing the cafe and dish ids as arguments.
 */
package app.cafe.actions

import app.food.cafe.Dish
import app.food.dishinfo.DishInfoFragment
import app.analytics.withArguments

class DishDialogLauncher(private val owner: CafeInfoFragment) : (Dish) -> Unit {

    override fun invoke(dish: Dish) {
        val manager = owner.childFragmentManager
        // A dialog already shown under the same class-name tag is dismissed first, so repeated
        // taps replace it.
        val existing = manager.findFragmentByTag(DishInfoFragment::class.java.name) as? DishInfoFragment
        existing?.dismiss()
        val dialog = DishInfoFragment()
        dialog.withArguments(EXTRA_CAFE_ID to owner.id, EXTRA_DISH_ID to dish.id)
        dialog.show(manager, DishInfoFragment::class.java.name)
    }

    companion object {
        private const val EXTRA_CAFE_ID = "EXTRA_CAFE_ID"
        private const val EXTRA_DISH_ID = "EXTRA_DISH_ID"
    }
}
