/*
 * Loads filtered transaction pages from the remote gateway into an in-memory local store whose
 * state flow backs the transaction list. Each load can first clear the store and the known total.
 * It then fetches a page offset by the stored count, merges it, and fetches a second page at the
 * offset reported by the newest-transaction reader. totalCount carries the server's total between
 * calls and gates later fetches.
 */
package app.transaction.gateway

import app.wallet.transaction.TransactionInMemoryGateway as InMemoryTransactionGateway
import app.wallet.transaction.readNewestTransactionWithCount
import app.wallet.transaction.TransactionRepositoryImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.withContext
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.transaction.model.Transaction
import veldalin.nambaone.wallet.domain.transaction.model.TransactionTypeFilter

class TransactionInteractor(
    val operationLocalGateway: OperationLocalGateway,
    val operationRemoteGateway: OperationRemoteGateway,
) {
    /**
     * Server-reported total from the latest first-page fetch. It is 0 until a load runs and again
     * after a reset.
     */
    var totalCount: Int = 0

    /**
     * Exposes the local store's mutable flow as read-only and requires the local gateway to be the
     * in-memory implementation.
     */
    fun transactions(): Flow<List<Transaction>> =
        (operationLocalGateway as InMemoryTransactionGateway).operations.asStateFlow()

    suspend fun loadTransactions(
        types: List<TransactionTypeFilter>? = null,
        statuses: List<String>? = null,
        dateRange: Pair<Long?, Long?> = Pair(null, null),
        amountRange: Pair<Amount?, Amount?> = Pair(null, null),
        pending: Boolean? = null,
        reset: Boolean = false,
        limit: Int = 20,
    ) {
        withContext(Dispatchers.IO) {
            val local = operationLocalGateway as InMemoryTransactionGateway
            val remote = operationRemoteGateway as TransactionRepositoryImpl
            if (reset) {
                val mutableState = local.operations
                // Emptying the store makes the stored count 0, so the gate below always lets the
                // fetch run after a reset.
                mutableState.emit(ArrayList())
                this@TransactionInteractor.totalCount = 0
            }
            val operations = local.getOperationsCount()
            // For example, 20 stored against a total of 45 fetches, while 50 stored against 45
            // skips.
            val totalCount = this@TransactionInteractor.totalCount
            // Fetch only while nothing is stored yet or the stored count has not passed the known total.
            if (operations == 0 || operations <= totalCount) {
                // The current stored count is sent as the page value, so the request offset grows
                // with what is already held.
                val page = remote.fetchTransactionPage(
                    local.getOperationsCount(),
                    limit,
                    types,
                    statuses,
                    dateRange.first,
                    dateRange.second,
                    amountRange.first,
                    amountRange.second,
                    pending,
                )
                local.updateOperations(page.first ?: emptyList())
                this@TransactionInteractor.totalCount = page.second
                // Runs the reader on the local store's own dispatcher. A null result ends the load
                // after the first page.
                val pair = withContext(local.dispatcher, readNewestTransactionWithCount(local, null))
                if (pair == null) return@withContext
                // Uses the count the reader returned as the page value, with the same filters and
                // limit as the first request.
                val nextPage = remote.fetchTransactionPage(
                    pair.second,
                    limit,
                    types,
                    statuses,
                    dateRange.first,
                    dateRange.second,
                    amountRange.first,
                    amountRange.second,
                    pending,
                )
                local.updateOperations(nextPage.first ?: emptyList())
                this@TransactionInteractor.totalCount = page.second
            }
        }
    }

    /** Loads the first page again without filters; [reset] drops what is stored first. */
    suspend fun reloadTransactions(reset: Boolean) = loadTransactions(reset = reset)
}
