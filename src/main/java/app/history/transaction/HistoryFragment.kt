/*
 * Shows the transaction history list and hands user actions to HistoryPresenter, which owns the
 * load and filter state. Once the view exists, it sets the toolbar title and connects
 * swipe-refresh, the retry button and endless scrolling to presenter.loadTransactions. It then
 * attaches the adapter and starts a clean load. The presenter sends paging progress back through
 * showState, and the filter chips are re-synced from presenter state on resume.
 */
package app.history.transaction

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.wallet.di.lookupNavigator
import app.analytics.replaceScreen
import app.analytics.setClickListener
import app.daterange.reset.AmountFilterDialog
import app.history.info.TransactionInfoFragment
import app.ui.focus.BaseFragment
import app.ui.fragment.linker.FragmentLinker
import ui.paging.RetryState
import ui.paging.UiState
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.wallet.nambaone.common.ui.mvp.FragmentLifecycleObserver
import veldalin.wallet.nambaone.ui.history.history.view.FilterView
import veldalin.wallet.nambaone.uikit.widget.EndlessScrollRecyclerView
import veldalin.wallet.nambaone.uikit.widget.VeldalinToolbar
import veldalin.wallet.nambaone.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryFragment : BaseFragment(R.layout.fragment_transaction_history), HistoryView,
    AmountFilterDialog.FilterSelectionListener {

    companion object {
        const val INITIAL_PAGE = 0
    }

    // The presenter follows the fragment lifecycle through the observer
    val presenter: HistoryPresenter by viewModel<HistoryPresenter>().also {
        // The observer is added when the delegate is built, during fragment construction, before
        // any view exists.
        lifecycle.addObserver(FragmentLifecycleObserver(it, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val actionBar = requireView().findViewById<VeldalinToolbar>(R.id.actionBar)
        val toolbar = actionBar.findViewById<Toolbar>(R.id.toolbar)
        // Clears the navigation icon, so the toolbar shows no back button.
        toolbar.navigationIcon = null
        toolbar.title = getString(R.string.history)
        // The title is moved from the toolbar to the custom title view
        actionBar.findViewById<TextView>(R.id.toolbarTitle).text = actionBar.findViewById<Toolbar>(R.id.toolbar).title
        actionBar.findViewById<Toolbar>(R.id.toolbar).title = ""

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).setOnRefreshListener(HistoryRefreshListener(this))

        // The safe calls skip wiring when the list has no error view or it lacks a retry button.
        requireView().findViewById<EndlessScrollRecyclerView>(R.id.operationRecyclerView).errorView
            ?.findViewById<TextView>(R.id.retryButton)
            ?.setClickListener { presenter.loadTransactions() }

        requireView().findViewById<EndlessScrollRecyclerView>(R.id.operationRecyclerView).setOnLoadMoreListener {
            presenter.loadTransactions()
        }

        // The adapter is attached before the first clean load is requested.
        requireView().findViewById<EndlessScrollRecyclerView>(R.id.operationRecyclerView).setAdapter(adapter)
        presenter.loadTransactions(true)
    }

    override fun onAmountFilterChanged(startAmount: Amount?, endAmount: Amount?) {
        presenter.amountFilter = startAmount to endAmount
        presenter.loadTransactions(clean = true)
        // The Amount chip is checked if either bound is set: null and 100 gives true, and null and
        // null gives false.
        requireView().findViewById<FilterView>(R.id.filterView).postFilterUpdate(
            FilterType.Amount,
            startAmount != null || endAmount != null
        )
    }

    override fun onResume() {
        super.onResume()
        // Re-applies every FilterType so the chips match filters the presenter kept while this
        // screen was off.
        FilterType.values().forEach { filter -> presenter.onFilterChanged(filter) }
    }

    fun setFilterChecked(filter: FilterType, flag: Boolean) = requireView().findViewById<FilterView>(R.id.filterView).postFilterUpdate(filter, flag)

    override fun showState(uiState: UiState) {
        // The refresh spinner shows only for RetryState; the list gets every state for its footer.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefresh).isRefreshing = (RetryState == uiState)
        requireView().findViewById<EndlessScrollRecyclerView>(R.id.operationRecyclerView).setState(uiState)
    }

    /**
     * Taps open the transaction's info screen through the navigator, which is cast to
     * FragmentLinker; a failed page reloads with clean set to false.
     */
    val adapter: TransactionHistoryAdapter = TransactionHistoryAdapter(
        onItemClickListener = { model ->
            val linker = navigator as FragmentLinker
            linker.fragment.replaceScreen(TransactionInfoFragment.newInstance(model.id))
        },
        pageLoadFailedListener = {
            presenter.loadTransactions(clean = false)
        }
    )

    /**
     * Resolved on first tap, when the fragment is attached and lookupNavigator can find the
     * HistoryListener.
     */
    private val navigator: HistoryListener by lazy(LazyThreadSafetyMode.NONE) { lookupNavigator(HistoryListener::class.java) }

}
