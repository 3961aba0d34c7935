/*
 * Feeds each list from the in-memory gateway's item flow into the history adapter while collection
 * lasts.
 */
package app.cafe.menu

import app.food.api.InMemoryFoodGateway

suspend fun OrderFoodHistoryPresenter.ObserveOperationsCoroutine(presenter: OrderFoodHistoryPresenter) {
    val foodGateway = presenter.foodInteractor.localGateway as InMemoryFoodGateway
    val collector = ItemsCollector(presenter)
    foodGateway.items.collect(collector)
}
