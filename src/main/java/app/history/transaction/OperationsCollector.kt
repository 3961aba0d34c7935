/*
 * Hands each emitted transaction list to the history fragment's adapter. If the presenter has no
 * view, or that view has no adapter, the list is dropped.
 */
package app.history.transaction

import kotlinx.coroutines.flow.FlowCollector
import veldalin.nambaone.wallet.domain.transaction.model.Transaction

class OperationsCollector(private val presenter: HistoryPresenter) : FlowCollector<List<Transaction>> {
    override suspend fun emit(value: List<Transaction>) {
        (presenter.view as HistoryFragment?)?.adapter?.updateTransactions(value)
    }
}
