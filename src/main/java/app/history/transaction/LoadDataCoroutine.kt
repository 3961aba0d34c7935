/*
 * Suspending task that asks the presenter's transaction interactor to reload transactions, forced
 * or not.
 */
package app.history.transaction

import kotlinx.coroutines.coroutineScope

class LoadDataCoroutine(private val presenter: HistoryPresenter, private val forceReload: Boolean) {
    suspend fun run() {
        // run returns only once the reload call has finished.
        coroutineScope {
            presenter.transactionInteractor.reloadTransactions(forceReload)
        }
    }
}
