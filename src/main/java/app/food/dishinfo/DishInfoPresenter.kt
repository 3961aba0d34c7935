/*
 * Loads one dish and adds it to the cart on behalf of the attached DishInfoView. Both steps run in
 * coroutines started by launch. Each step touches the UI only while a view is attached, casting it
 * to DishInfoFragment to set its views or show a toast.
 */
package app.food.dishinfo

import android.widget.TextView
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import app.analytics.showFragmentToast
import app.food.gateway.FoodInteractor
import app.food.cafe.Dish
import kotlinx.coroutines.launch
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.ImageWithPlaceholderView

class DishInfoPresenter(private val foodInteractor: FoodInteractor) : BaseViewModel<DishInfoView>(), ViewPresenter<DishInfoView> {

    private var selectedDish: Dish? = null

    fun loadDish(cafeId: String, dishId: String) {
        launch {
            val cafe = foodInteractor.getCafeInfo(cafeId)
            // Throws if the cafe has no dish with this id, and selectedDish then stays unchanged.
            val dish = cafe.dishes.first { it.id == dishId }
            selectedDish = dish
            view?.let {
                (it as DishInfoFragment).apply {
                    requireView().findViewById<ImageWithPlaceholderView>(R.id.foodImageView).apply {
                        loadImage(dish.image)
                    }

                    requireView().findViewById<TextView>(R.id.titleTextView).text = dish.title
                    requireView().findViewById<TextView>(R.id.messageTextView).text = dish.description
                }
            }
        }
    }

    fun addToCart() {
        // Captured before launch, so the coroutine adds this dish even if selectedDish changes
        // meanwhile.
        val dish = selectedDish ?: return
        launch {
            // Valid only after loadDish has finished; until then selectedDish is null and this
            // call does nothing.
            foodInteractor.addCafeDish(dish)
            view?.let {
                (it as DishInfoFragment).showFragmentToast(R.string.food_added_to_cart)
            }
        }
    }
}
