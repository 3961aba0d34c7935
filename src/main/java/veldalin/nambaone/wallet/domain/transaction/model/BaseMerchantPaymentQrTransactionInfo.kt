/*
 * Declares the fields shared by merchant and QR payment records on top of the base transaction
 * fields.
 */
package veldalin.nambaone.wallet.domain.transaction.model

import veldalin.nambaone.wallet.domain.shared.model.Amount

abstract class BaseMerchantPaymentQrTransactionInfo : BaseTransactionInfo() {
    abstract val channel: EnumPaymentChannel
    abstract val merchantDetails: MerchantDetail
    abstract val customerComment: String?
    abstract val paymentAmount: Amount?
    abstract val paymentMethodId: String
    /**
     * Subclasses may narrow this type, as the bank-card payment does with BankCardDetail.
     */
    abstract val paymentMethodDetails: TopupDetails?
}
