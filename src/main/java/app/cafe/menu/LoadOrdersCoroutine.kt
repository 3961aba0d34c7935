/*
 * Suspending wrapper that fetches order history through the presenter's food interactor.
 */
package app.cafe.menu

class LoadOrdersCoroutine(
    private val viewModel: OrderFoodHistoryPresenter,
) {
    suspend operator fun invoke() = viewModel.foodInteractor.getOrderHistory()
}
