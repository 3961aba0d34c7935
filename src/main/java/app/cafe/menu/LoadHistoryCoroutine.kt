/*
 * Loads one page of order history using the filters held on the presenter. A refresh renders the
 * retry state, empties the in-memory gateway and asks for 30 orders. Otherwise it renders the
 * empty state and asks with getOrderHistory's default size. Either path ends in the loading state.
 * Cancellation is swallowed, and other errors are logged and rendered.
 */
package app.cafe.menu

import app.food.api.InMemoryFoodGateway
import java.util.concurrent.CancellationException
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZonedDateTime
import ui.paging.EmptyState
import ui.paging.ErrorState
import ui.paging.LoadingState
import ui.paging.RetryState

suspend fun OrderFoodHistoryPresenter.LoadHistoryCoroutine(refresh: Boolean, presenter: OrderFoodHistoryPresenter) {
    try {
        // loadHistory passes its isFirstPage argument here as refresh.
        if (refresh) {
            val currentView = presenter.view
            val orderFoodHistoryFragment = if (currentView != null) currentView as OrderFoodHistoryFragment else null
            if (orderFoodHistoryFragment != null) {
                orderFoodHistoryFragment.renderState(RetryState)
            }
            val currency = presenter.currency
            val fromAmount = presenter.fromAmount
            val toAmount = presenter.toAmount
            // Dates are stored as epoch milliseconds and read as UTC; a null date stays null, so
            // that bound is not sent.
            val fromTime = presenter.fromDate?.let {
                ZonedDateTime.ofInstant(
                    Instant.ofEpochMilli(it),
                    ZoneId.of("UTC")
                )
            }
            val toTime = presenter.toDate?.let {
                ZonedDateTime.ofInstant(
                    Instant.ofEpochMilli(it),
                    ZoneId.of("UTC")
                )
            }
            // Comma-separated status names, or null when no status is selected
            var str: String? = ""
            if (presenter.selectedStatuses.isEmpty()) {
                str = null
            } else {
                // Each name is appended with a trailing comma, so [A, B] yields "A,B," rather than
                // "A,B".
                val iterator = presenter.selectedStatuses.iterator()
                while (iterator.hasNext()) {
                    val orderStatus = iterator.next()
                    str = str + orderStatus.name + ","
                }
            }
            // Clearing before the request makes the fetched page replace the previous items; if
            // the gateway is not an InMemoryFoodGateway the cast throws, and the error branch
            // below renders it.
            val gateway = presenter.foodInteractor.localGateway as InMemoryFoodGateway
            gateway.clear()

            // Page size 30 is passed only on refresh.
            presenter.foodInteractor.getOrderHistory(
                currency,
                fromAmount,
                toAmount,
                fromTime,
                toTime,
                30,
                str
            )
        } else {
            val currentView2 = presenter.view
            val orderFoodHistoryFragment2 = if (currentView2 != null) currentView2 as OrderFoodHistoryFragment else null
            if (orderFoodHistoryFragment2 != null) {
                orderFoodHistoryFragment2.renderState(EmptyState)
            }
            val currency2 = presenter.currency
            val fromAmount2 = presenter.fromAmount
            val toAmount2 = presenter.toAmount
            val fromTime2 = presenter.fromDate?.let {
                ZonedDateTime.ofInstant(
                    Instant.ofEpochMilli(it),
                    ZoneId.of("UTC")
                )
            }
            val toTime2 = presenter.toDate?.let {
                ZonedDateTime.ofInstant(
                    Instant.ofEpochMilli(it),
                    ZoneId.of("UTC")
                )
            }
            var str2: String? = ""
            if (presenter.selectedStatuses.isEmpty()) {
                str2 = null
            } else {
                val iterator2 = presenter.selectedStatuses.iterator()
                while (iterator2.hasNext()) {
                    val orderStatus2 = iterator2.next()
                    str2 = str2 + orderStatus2.name + ","
                }
            }
            // The gateway is not cleared on this path, and the page size is left to the
            // interactor's default.
            presenter.foodInteractor.getOrderHistory(
                currency2,
                fromAmount2,
                toAmount2,
                fromTime2,
                toTime2,
                status = str2
            )
        }
        // Reached only after either request returns without throwing.
        val currentView3 = presenter.view
        val orderFoodHistoryFragment3 = if (currentView3 != null) currentView3 as OrderFoodHistoryFragment else null
        if (orderFoodHistoryFragment3 != null) {
            orderFoodHistoryFragment3.renderState(LoadingState)
        }
    } catch (e: CancellationException) {
        // Cancellation is not reported
    } catch (e: Throwable) {
        // On the JVM, coroutine cancellation throws java.util.concurrent.CancellationException, so
        // it is caught above; this branch sees only real failures.
        timber.log.Timber.e(e, "Failed to load order history")
        val currentView4 = presenter.view
        val orderFoodHistoryFragment4 = if (currentView4 != null) currentView4 as OrderFoodHistoryFragment else null
        if (orderFoodHistoryFragment4 != null) {
            orderFoodHistoryFragment4.renderState(ErrorState(e))
        }
    }
}
