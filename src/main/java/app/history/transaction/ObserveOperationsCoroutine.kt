/*
 * Collects the interactor's transactions flow through an OperationsCollector, so run suspends
 * while collection continues.
 */
package app.history.transaction

class ObserveOperationsCoroutine(private val presenter: HistoryPresenter) {
    suspend fun run() {
        presenter.transactionInteractor.transactions().collect(OperationsCollector(presenter))
    }
}
