package app.history.transaction

class OperationTypeSelectHandler(private val fragment: HistoryFragment) : (List<FilterItem>) -> Unit {

    override fun invoke(selectedFilterTypes: List<FilterItem>) {
        val presenter = fragment.presenter
        // The selection is stored first, so the notification and the reload both see it.
        presenter.filterTypes = selectedFilterTypes
        presenter.onFilterChanged(FilterType.OperationType)
        presenter.loadTransactions(true)
    }
}
