/*
 * Fetches one order by the presenter's orderId and cafeId in a coroutine and pushes its dishes,
 * prices and header into the attached fragment.
 */
package app.cafe.menu.dialog

import app.ui.focus.BaseFragment
import kotlinx.coroutines.launch

/**
 * Загружает заказ
 */
fun OrderTrackingPresenter.loadData() {
    launch {
        // Errors go to reportError, and the finally block hides loading after success and failure
        // alike.
        try {
            (view as OrderStatusFragment?)?.showLoading(true)

            val order = foodInteractor.getHistoryItem(orderId, cafeId)

            (view as OrderStatusFragment?)?.adapter?.submitItems(order.dishes)
            (view as OrderStatusFragment?)?.showPrices(order.orderPaymentDetails)
            (view as OrderStatusFragment?)?.showOrder(order)
        } catch (e: Throwable) {
            (view as BaseFragment?)?.reportError(e)
        } finally {
            (view as OrderStatusFragment?)?.showLoading(false)
        }
    }
}
