/*
 * Root of every transaction-info type: its type, detail list and initiation.
 */
package veldalin.nambaone.wallet.domain.transaction.model

abstract class BaseTransactionInfo {
    abstract val type: TransactionType
    abstract val listDetails: ListDetail
    abstract val initiationType: TransactionInitType?
}
