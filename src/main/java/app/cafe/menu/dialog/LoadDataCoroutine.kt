package app.cafe.menu.dialog

import app.ui.focus.BaseFragment
import kotlinx.coroutines.launch

/**
 * Загружает заказ
 */
fun OrderStatusPresenter.loadData() {
    launch {
        // Every Throwable goes to reportError. The finally block re-enables the buttons whether
        // the load succeeds or fails.
        try {
            (orderStatusView as OrderStatusFragment?)?.showLoading(true)

            // The order and cafe order ids come from the presenter.
            val order = interactor.getHistoryItem(orderId, cafeOrderId)

            (orderStatusView as OrderStatusFragment?)?.adapter?.submitItems(order.dishes)
            (orderStatusView as OrderStatusFragment?)?.showPrices(order.orderPaymentDetails)
            (orderStatusView as OrderStatusFragment?)?.showOrder(order)
        } catch (e: Throwable) {
            (orderStatusView as BaseFragment?)?.reportError(e)
        } finally {
            (orderStatusView as OrderStatusFragment?)?.showLoading(false)
        }
    }
}
