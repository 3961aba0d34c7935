/*
 * Shows the user's food orders in an endless list with filter chips, pull-to-refresh, retry and
 * paging. A Koin-provided presenter is tied to the fragment lifecycle through
 * FragmentLifecycleObserver and holds the filter fields. Handlers and dialogs write those fields,
 * call applyFilter, then call loadHistory from the first page. Refresh and retry call
 * loadData(true), and scrolling to the end calls loadHistory(false). List states come back through
 * renderState, and tapping an order opens its status screen through the router.
 */
package app.cafe.menu

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.analytics.withArguments
import app.cafe.menu.dialog.OrderStatusFragment
import app.cafe.router.CafeRouter
import app.daterange.picker.PeriodFilterListener
import app.daterange.reset.AmountFilterDialog
import app.history.transaction.FilterType
import app.ui.dialog.setOnLoadMoreListener
import app.ui.focus.BaseFragment
import ui.paging.RetryState
import ui.paging.UiState
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.ui.history.history.view.FilterView
import veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView
import app.auth.pin.findRegisteredNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel

class OrderFoodHistoryFragment : BaseFragment(
    layoutId = R.layout.fragment_order_food_history
), OrderFoodHistoryView, AmountFilterDialog.FilterSelectionListener, PeriodFilterListener {

    /**
     * also runs on the Lazy delegate while the fragment is being constructed, so the observer is
     * registered before the presenter is first accessed.
     */
    val presenter: OrderFoodHistoryPresenter by viewModel<OrderFoodHistoryPresenter>().also {
        lifecycle.addObserver(FragmentLifecycleObserver(it, this))
    }
    /**
     * Resolved on first use without synchronisation, so it is meant to be read from one thread.
     */
    private val router: OrderFoodHistoryFeature by lazy(LazyThreadSafetyMode.NONE) { findRegisteredNavigator(OrderFoodHistoryFeature::class.java) }
    val historyAdapter by lazy {
        OrderFoodHistoryAdapter {
            // Precondition: the registered router must also be a CafeRouter, or this cast throws on
            // the first tap.
            val cafeRouter = router as CafeRouter
            // The status screen receives the order id and the cafe id under these two extra keys.
            val statusFragment = OrderStatusFragment()
            statusFragment.withArguments(
                "EXTRA_ORDER_ID" to it.id,
                "EXTRA_CAFE_ORDER_ID" to it.cafeId
            )
            cafeRouter.fragment.replaceScreen(statusFragment)
        }
    }

    /**
     * Requires a live view; requireView throws if this is called before the view exists or after
     * it is destroyed.
     */
    fun updateFilterView(type: FilterType, isEnabled: Boolean) {
        requireView().findViewById<FilterView>(R.id.filterView)
            .postFilterUpdate(type, isEnabled)
    }

    /**
     * AmountFilterDialog callback using the same sequence as the clear handler: set both bounds,
     * refresh the filter state, then reload from the first page.
     */
    override fun onAmountFilterChanged(fromAmount: Amount?, toAmount: Amount?) {
        presenter.fromAmount = fromAmount
        presenter.toAmount = toAmount
        presenter.applyFilter(FilterType.Amount)
        presenter.loadHistory(isFirstPage = true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the base class's back callback, if one is set, so it no longer handles back
        // presses for this screen.
        backCallback?.remove()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A manual refresh passes true to loadData, while the initial load at the end of this
        // method passes false.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener {
            presenter.loadData(true)
        }
        // errorView may be null, in which case no retry listener is attached.
        requireView().findViewById<EndlessScrollRecyclerView>(R.id.historyRecyclerView).errorView
            ?.let { errorView ->
                errorView.findViewById<TextView>(R.id.retryButton)
                    .setClickListener { presenter.loadData(true) }
            }
        requireView().findViewById<EndlessScrollRecyclerView>(R.id.historyRecyclerView).setAdapter(
            historyAdapter)
        // Reaching the end of the scroll view requests the next page rather than the first.
        requireView().findViewById<NestedScrollView>(kg.nambaway.client.R.id.scrollView)
            .setOnLoadMoreListener {
                presenter.loadHistory(false)
            }
        presenter.loadData(false)
    }

    /**
     * The refresh spinner shows only while the state is RetryState, and any other state hides it.
     */
    fun renderState(state: UiState) {
        requireView().findViewById<EndlessScrollRecyclerView>(R.id.historyRecyclerView).setState(
            state)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing =
            state == RetryState
    }
}
