package app.cafe.menu.dialog

import app.food.gateway.FoodInteractor
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter

/**
 * Presenter for an order status view, tied to one order in one cafe.
 */
class OrderTrackingPresenter(
    val foodInteractor: FoodInteractor,
    val orderId: String,
    val cafeId: String
) : BaseViewModel<OrderStatusView>(), ViewPresenter<OrderStatusView> {

    /** The retry button: loads the order again. */
    fun sendOrder() = loadData()

    /**
     * The delete action of the order dialog. There is no server call for it, so nothing is done
     * beyond the dialog closing (as DismissDialogListener shows).
     */
    fun onDeleteOrder() {
    }
}
