/*
 * Holds the order history screen's filter values and coordinates its coroutines. Attaching a view
 * starts observing the gateway's items and fills the filter bar. loadData runs the first load and
 * loadHistory loads pages. Both read the fields below and render through the view, which stays
 * null while detached.
 */
package app.cafe.menu

import android.view.View
import app.food.cafe.FoodHistoryFilter
import app.food.cafe.OrderStatus
import app.food.gateway.FoodInteractor
import app.history.transaction.FilterItem
import app.history.transaction.FilterType
import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.ui.history.history.view.FilterView

class OrderFoodHistoryPresenter(val foodInteractor: FoodInteractor) : BaseViewModel<OrderFoodHistoryView>(), ViewPresenter<OrderFoodHistoryView> {
    /**
     * The amount, date and currency filters stay null until the user picks them; applyFilter
     * counts a range as applied only when both bounds are set.
     */
    var fromAmount: Amount? = null
    var toAmount: Amount? = null
    var fromDate: Long? = null
    var toDate: Long? = null
    var currency: String? = null
    /**
     * Collects gateway items into the adapter; it is restarted on every attach.
     */
    var dataJob: Job? = null
    var historyJob: Job? = null
    /**
     * Written by the first load once the filter request completes.
     */
    var historyFilter: FoodHistoryFilter? = null
    /** Same as [historyFilter]. */
    val history: FoodHistoryFilter? get() = historyFilter
    /**
     * When empty, no status filter is sent.
     */
    var selectedStatuses: List<OrderStatus> = ArrayList()

    override fun detachView() {
        // View is cleared before the cancels, so a coroutine still finishing skips its renders.
        view = null
        dataJob?.cancel()
        historyJob?.cancel()
    }

    override fun attachView(orderFoodHistoryView: OrderFoodHistoryView) {
        super<BaseViewModel>.attachView(orderFoodHistoryView)
        // Cancels any previous collector, so only one collector writes to the adapter.
        dataJob?.cancel()
        dataJob = launch { ObserveOperationsCoroutine(this@OrderFoodHistoryPresenter) }
        val currentView = view
        val orderFoodHistoryFragment = if (currentView != null) currentView as OrderFoodHistoryFragment else null
        if (orderFoodHistoryFragment != null) {
            // Every filter type except payment method and operation type
            val arrayList = ArrayList<FilterType>()
            for (filterType in FilterType.values()) {
                if (filterType != FilterType.PaymentMethod && filterType != FilterType.OperationType) {
                    arrayList.add(filterType)
                }
            }
            val arrayList2 = ArrayList<FilterItem>(arrayList.size)
            for (filterType in arrayList) {
                arrayList2.add(FilterItem(filterType))
            }
            (orderFoodHistoryFragment.view?.findViewById<View>(R.id.filterView) as FilterView)
                .setFilters(arrayList2)
            (orderFoodHistoryFragment.view?.findViewById<View>(R.id.filterView) as FilterView)
                .onFilterItemClickListener = FilterClickHandler(orderFoodHistoryFragment)
            (orderFoodHistoryFragment.view?.findViewById<View>(R.id.filterView) as FilterView)
                .onFilterResetClickListener = ClearFilterHandler(orderFoodHistoryFragment)
        }
    }

    fun applyFilter(filterType: FilterType) {
        // Ordinal 0 checks the dates, 3 the amounts and 4 the currency; for example fromDate set
        // with toDate null gives false, and any other ordinal returns without touching the view.
        val isApplied = when (filterType.ordinal) {
            0 -> fromDate != null && toDate != null
            3 -> fromAmount != null && toAmount != null
            4 -> currency != null
            else -> return
        }
        val currentView = view
        val orderFoodHistoryFragment = if (currentView != null) currentView as OrderFoodHistoryFragment else null
        if (orderFoodHistoryFragment != null) {
            orderFoodHistoryFragment.updateFilterView(filterType, isApplied)
        }
    }

    /** Loads the filters and the first orders; refresh shows the pull-to-refresh state. */
    fun loadData(refresh: Boolean) {
        // This job is not stored, so detachView does not cancel it; its renders are skipped once
        // view is null.
        launch { LoadDataSafeCoroutine(this@OrderFoodHistoryPresenter, refresh) }
    }

    fun loadHistory(isFirstPage: Boolean) {
        // Cancelling the previous page request keeps only the latest one rendering; the cancelled
        // one ends silently.
        historyJob?.cancel()
        historyJob = launch { LoadHistoryCoroutine(isFirstPage, this@OrderFoodHistoryPresenter) }
    }
}
