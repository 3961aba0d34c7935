/*
 * Feeds every cart emission to a CartAmountCollector for this presenter, suspending while it
 * collects.
 */
package app.cafe.actions

import app.food.api.InMemoryFoodGateway

suspend fun CafeInfoPresenter.observeCart() {
    (foodInteractor.localGateway as InMemoryFoodGateway).cartItems.collect(
        CartAmountCollector(this@observeCart)
    )
}
