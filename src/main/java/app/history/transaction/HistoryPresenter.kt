/*
 * Holds the history filters and runs transaction loading for the history screen. attachView starts
 * observeOperations and configures the FilterView of the attached HistoryFragment.
 * loadTransactions keeps at most one load job at a time. The fragment reads the filter fields
 * through onFilterChanged to set chip check marks. It writes amountFilter directly before asking
 * for a clean reload.
 */
package app.history.transaction

import app.analytics.hasNonNullElement
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.transaction.model.TransactionTypeFilter
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.ui.history.history.view.FilterView
import app.ui.focus.BaseViewModel
import app.transaction.gateway.TransactionInteractor
import wallet.interactor.WalletInteractor

class HistoryPresenter(
        val transactionInteractor: TransactionInteractor,
        val walletInteractor: WalletInteractor
) : BaseViewModel<HistoryView>(), HistoryPresenterContract {

    /**
     * Each bound may be null, so the pair of two nulls means no period filter.
     */
    var dateFilter: Pair<Long?, Long?> = null to null
    var amountFilter: Pair<Amount?, Amount?> = null to null

    var filterTypes: List<TransactionTypeFilter> = emptyList()

    /**
     * An empty list leaves the PaymentMethod chip unchecked.
     */
    var selectedIds: List<String> = mutableListOf<String>()

    private var transactionJob: Job? = null

    var paymentMethods: List<PaymentMethod.Item> = emptyList()

    override fun detachView() {
        super.detachView()
        // Stops an unfinished load so it cannot reach a detached view.
        transactionJob?.cancel()
    }

    override fun attachView(view: HistoryView) {
        super.attachView(view)
        launch {
            observeOperations()
        }
        val attachedView = this.view
        if (attachedView != null) {
            // Every filter except the restaurant one is offered
            val filterItems = FilterType.values().filterNot { it == FilterType.Restaurant }.map { FilterItem(type = it) }
            // The filter handlers get the fragment, so the view must be a HistoryFragment here.
            with(attachedView as HistoryFragment) {
                requireView().findViewById<FilterView>(R.id.filterView).setFilters(filterItems)
                requireView().findViewById<FilterView>(R.id.filterView).onFilterItemClickListener = FilterSelectHandler(this)
                requireView().findViewById<FilterView>(R.id.filterView).onFilterResetClickListener = FilterResetHandler(this)
                requireView().findViewById<FilterView>(R.id.filterView).onFilterCheckChangeListener = FilterChangeHandler(this)
            }
        }
    }

    fun onFilterChanged(filter: FilterType) {
        // Each branch returns quietly when the view is not a HistoryFragment; the else branch
        // covers types with no check state, such as Restaurant.
        when (filter) {
            FilterType.Period -> {
                val view = view as? HistoryFragment ?: return
                view.setFilterChecked(filter, dateFilter.hasNonNullElement())
            }
            FilterType.OperationType -> {
                val view = view as? HistoryFragment ?: return
                view.setFilterChecked(FilterType.OperationType, filterTypes.isNotEmpty())
            }
            FilterType.PaymentMethod -> {
                val view = view as? HistoryFragment ?: return
                view.setFilterChecked(filter, selectedIds.isNotEmpty())
            }
            FilterType.Amount -> {
                val view = view as? HistoryFragment ?: return
                view.setFilterChecked(filter, amountFilter.hasNonNullElement())
            }
            else -> {
            }
        }
    }

    fun loadTransactions(clean: Boolean = false) {
        // The previous job is cancelled first, so a retry or new filter discards any load still
        // running.
        transactionJob?.cancel()
        transactionJob = launch {
            loadData(clean)
        }
    }

}
