/*
 * Extension that hands a dish to the interactor's addCafeDish.
 */
package app.cafe.actions

import app.food.cafe.Dish

suspend fun CafeInfoPresenter.addItemToCart(dish: Dish) {
    foodInteractor.addCafeDish(dish)
}
