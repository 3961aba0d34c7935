/*
 * Function object that calls the presenter's loadTransactions with clean left false.
 */
package app.history.transaction

class LoadMoreAction(private val fragment: HistoryFragment) : () -> Unit {
    override fun invoke() {
        with(fragment) {
            presenter.loadTransactions()
        }
    }

}
