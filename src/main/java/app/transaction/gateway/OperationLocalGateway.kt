package app.transaction.gateway

import veldalin.nambaone.wallet.domain.transaction.model.Transaction

/**
 * Declares no members; TransactionInteractor casts it to InMemoryTransactionGateway before use.
 */
interface OperationLocalGateway {
    /** Merges [operationList] into the stored transactions. */
    suspend fun updateOperations(operationList: List<Transaction>)

    /** Number of stored transactions. */
    fun getOperationsCount(): Int
}
