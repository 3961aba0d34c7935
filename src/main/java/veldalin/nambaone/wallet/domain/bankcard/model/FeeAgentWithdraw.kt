/*
 * Groups the receiver, the amount and each fee of a withdrawal, each kept as an Amount.
 */
package veldalin.nambaone.wallet.domain.bankcard.model

import veldalin.nambaone.wallet.domain.shared.model.Amount

data class FeeAgentWithdraw(
    val paymentMethodId: String,
    val receiverName: String,
    val amount: Amount,
    val serviceFee: Amount,
    val pspFee: Amount,
    val totalFee: Amount,
    val paymentAmount: Amount
)
