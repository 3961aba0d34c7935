/*
 * View model holding the FoodInteractor that the order status fragment reads, with no logic of its
 * own.
 */
package food.order.status

import app.food.gateway.FoodInteractor
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter

class OrderStatusPresenter(val foodInteractor: FoodInteractor) : BaseViewModel<OrderStatusView>(), ViewPresenter<OrderStatusView> {

}
