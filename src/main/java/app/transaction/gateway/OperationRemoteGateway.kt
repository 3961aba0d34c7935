package app.transaction.gateway

import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.transaction.model.Transaction
import veldalin.nambaone.wallet.domain.transaction.model.TransactionTypeFilter

/**
 * Declares no members; TransactionInteractor casts it to TransactionRepositoryImpl before use.
 */
interface OperationRemoteGateway {
    /** One page of transactions matching the filters, with the total count the server reports. */
    suspend fun fetchTransactionPage(
        page: Int?,
        limit: Int?,
        types: List<TransactionTypeFilter>?,
        statuses: List<String>?,
        dateFrom: Long?,
        dateTo: Long?,
        amountFrom: Amount?,
        amountTo: Amount?,
        hold: Boolean?
    ): Pair<List<Transaction>?, Int>

    /** One transaction with its related transactions. */
    suspend fun getTransaction(id: String): Transaction
}
