package app.cafe.menu.dialog

import app.food.gateway.FoodInteractor
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter

/**
 * Presenter for an order status view, tied to one order in one cafe.
 */
internal class FoodOrderRequest(
    private val foodInteractor: FoodInteractor,
    private val orderId: String,
    private val cafeId: String
) : BaseViewModel<OrderStatusView>(), ViewPresenter {
}
