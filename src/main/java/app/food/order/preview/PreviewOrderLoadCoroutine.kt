package app.food.order.preview

import app.food.api.InMemoryFoodGateway

/**
 * The local gateway must be an InMemoryFoodGateway; suspends while its state emits.
 */
suspend fun PreviewOrderPresenter.observeOrder(
    view: PreviewOrderContract
) {
    (foodInteractor.localGateway as InMemoryFoodGateway).state.collect(PreviewOrderCollector(view))
}
