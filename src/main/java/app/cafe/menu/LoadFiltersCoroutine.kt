/*
 * Suspends to fetch history filter data. The interactor's repository must be a FoodRepositoryImpl,
 * or the cast throws.
 */
package app.cafe.menu

import app.food.api.FoodRepositoryImpl

class LoadFiltersCoroutine(
    private val viewModel: OrderFoodHistoryPresenter,
) {
    suspend operator fun invoke() =
        (viewModel.foodInteractor.repository as FoodRepositoryImpl).getHistoryFilter()
}
