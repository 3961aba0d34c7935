package app.history.transaction

/**
 * Repeats a non-clean load with the current filters.
 */
class RetryAction(private val fragment: HistoryFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            presenter.loadTransactions()
        }
    }

}
