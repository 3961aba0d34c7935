/*
 * Declares the fields shared by top-up records, whose amount is an optional string.
 */
package veldalin.nambaone.wallet.domain.transaction.model

abstract class BaseTopupTransactionInfo : BaseTransactionInfo() {
    abstract val paymentMethodDetails: TopupDetails?
    abstract val channel: EnumTopupChannel
    abstract val customerComment: String?
    abstract val paymentAmount: String?
}
