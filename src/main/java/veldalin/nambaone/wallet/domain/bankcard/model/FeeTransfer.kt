/*
 * Pairs a transfer's amount, fee and payment amount with the payment method id used.
 */
package veldalin.nambaone.wallet.domain.bankcard.model

import veldalin.nambaone.wallet.domain.shared.model.Amount

data class FeeTransfer(
		val paymentMethodId: String,
		val amount: Amount,
		val fee: Amount,
		val paymentAmount: Amount
)
