/*
 * Clears the one filter named by the item's type, then reloads transactions with true. Period and
 * Amount set both bounds to null. OperationType and PaymentMethod replace their selection with an
 * empty list and also call onFilterChanged, which the other two branches skip.
 */
package app.history.transaction

class FilterResetHandler(private val fragment: HistoryFragment) : (FilterItem) -> Unit {
    override fun invoke(filter: FilterItem) {
        when (filter.type) {
            FilterType.Period -> {
                fragment.presenter.setDateFilter(Pair(null, null))
                fragment.presenter.loadTransactions(true)
            }
            FilterType.OperationType -> {
                fragment.presenter.apply {
                    // The list is emptied before onFilterChanged, so that call sees the cleared
                    // selection.
                    filterTypes = ArrayList()
                    onFilterChanged(FilterType.OperationType)
                }
                fragment.presenter.loadTransactions(true)
            }
            FilterType.PaymentMethod -> {
                fragment.presenter.apply {
                    selectedIds = ArrayList()
                    onFilterChanged(FilterType.PaymentMethod)
                }
                fragment.presenter.loadTransactions(true)
            }
            FilterType.Amount -> {
                fragment.presenter.setAmountFilter(Pair(null, null))
                fragment.presenter.loadTransactions(true)
            }
            else -> Unit
        }
    }
}
