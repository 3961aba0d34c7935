/*
 * Takes the operation types picked in TypeFilterDialog, stores them, marks OperationType changed
 * and reloads.
 */
package app.history.transaction

import veldalin.nambaone.wallet.domain.transaction.model.TransactionTypeFilter

class OperationTypeSelectHandler(private val fragment: HistoryFragment) : (List<TransactionTypeFilter>) -> Unit {

    override fun invoke(selectedFilterTypes: List<TransactionTypeFilter>) {
        val presenter = fragment.presenter
        // The list is assigned before onFilterChanged and loadTransactions, so both see the new
        // list.
        presenter.filterTypes = selectedFilterTypes
        presenter.onFilterChanged(FilterType.OperationType)
        presenter.loadTransactions(true)
    }
}
