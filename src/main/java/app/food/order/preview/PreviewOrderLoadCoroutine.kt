/*
 * Collects non-null order states from the in-memory gateway and renders each into the given
 * preview view.
 */
package app.food.order.preview

import app.food.api.InMemoryFoodGateway
import kotlinx.coroutines.flow.filterNotNull

suspend fun PreviewOrderPresenter.observeOrder(
    view: PreviewOrderContract
) {
    (foodInteractor.localGateway as InMemoryFoodGateway).state.filterNotNull().collect(PreviewOrderCollector(view))
}
