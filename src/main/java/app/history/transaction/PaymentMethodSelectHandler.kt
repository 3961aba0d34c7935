/*
 * Stores the payment method ids picked in PaymentFilterDialog, marks PaymentMethod changed, then
 * reloads transactions with true.
 */
package app.history.transaction

class PaymentMethodSelectHandler(private val fragment: HistoryFragment) : (List<String>) -> Unit {

    override fun invoke(selectedIds: List<String>) {
        val presenter = fragment.presenter
        presenter.selectedIds = selectedIds
        presenter.onFilterChanged(FilterType.PaymentMethod)
        presenter.loadTransactions(true)
    }
}
