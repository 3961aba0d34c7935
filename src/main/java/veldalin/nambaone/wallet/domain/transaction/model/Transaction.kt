/*
 * Holds one wallet operation and derives labels and flags from it by branching on either the
 * runtime class of info or its info.type enum. agentRewardRes uses both: it matches on the type
 * and then casts info to the transfer info subclass, so for agent types info must be that subclass
 * or the cast throws ClassCastException. Computed members hold no state and recompute on every
 * access; for example, formattedFee formats fee again on each read.
 */
package veldalin.nambaone.wallet.domain.transaction.model

import android.content.Context
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.AmountDecorator
import veldalin.nambaone.wallet.domain.shared.model.Currency
import org.threeten.bp.ZonedDateTime

data class Transaction(
    val id: String,
    val amount: Amount,
    val paymentAmount: Amount,
    val status: TransactionStatus,
    val hold: Boolean,
    val fee: Amount,
    val info: BaseTransactionInfo,
    val correlationId: String,
    val walletGuid: String,
    val currencyCode: Currency,
    val createdAt: ZonedDateTime,
    val updatedAt: ZonedDateTime,
    val relations: List<Transaction>,
    val serviceFee: Amount
) {
    val formattedFee: AmountDecorator
        get() = fee.format().decorate()

    val agentReward: Amount
        get() = serviceFee

    /**
     * Only two cases yield a resource: an outgoing agent transfer of kind TOPUP gives reward_cash,
     * and an incoming agent transfer of kind WITHDRAW gives reward. Every other pairing, including
     * outgoing with WITHDRAW, gives null.
     */
    val agentRewardRes: Int?
        get() = when (info.type) {
            TransactionType.AgentTransferOutgoingTransactionDetails ->
                if ((info as OutgoingTransferTransactionInfo).transferType == EnumAgentTransferType.TOPUP)
                    veldalin.wallet.nambaone.R.string.reward_cash
                else null
            TransactionType.AgentTransferIncomingTransactionDetails ->
                if ((info as IncomingTransferTransactionInfo).transferType == EnumAgentTransferType.WITHDRAW)
                    veldalin.wallet.nambaone.R.string.reward
                else null
            else -> null
        }

    /**
     * Incoming and outgoing transfer info map to the phone-number channel label. Any other info
     * class, including payments and topups, falls through to the QR label.
     */
    fun getChannel(context: Context): String =
        if (info is OutgoingTransferTransactionInfo || info is IncomingTransferTransactionInfo)
            context.getString(veldalin.wallet.nambaone.R.string.operation_channel_phone_number)
        else context.getString(veldalin.wallet.nambaone.R.string.operation_channel_qr)

    /**
     * Balance-funded info classes get the fixed bill string. Card info classes return a field from
     * their optional details, so the result can be null even for card operations.
     */
    fun getPaymentMethod(context: Context): String? =
        when (info) {
            is IncomingTransferTransactionInfo, is OutgoingTransferTransactionInfo, is BalancePaymentTransactionInfo, is DirectTopupTransactionInfo ->
                context.getString(veldalin.wallet.nambaone.R.string.bill)
            is BankCardPaymentTransactionInfo ->
                info.paymentMethodDetails?.provider
            is BankCardTopupTransactionInfo ->
                info.paymentMethodDetails?.cardName
            else -> null
        }

    /**
     * Counts only plain transfers as defined by TransactionType.isTransfer; agent transfers give
     * false here and are covered by isAgentTransfer.
     */
    fun isTransferType(): Boolean =
        info.type.isTransfer

    /**
     * Checks the info subclass rather than the type enum, so any info extending the QR payment
     * base class counts.
     */
    fun isPaymentType(): Boolean =
        info is BaseMerchantPaymentQrTransactionInfo

    fun isCashback(): Boolean =
        info.type == TransactionType.MerchantPaymentCashbackTransactionDetails

    fun isAgentTransfer(): Boolean =
        info.type == TransactionType.AgentTransferIncomingTransactionDetails ||
                info.type == TransactionType.AgentTransferOutgoingTransactionDetails
}
