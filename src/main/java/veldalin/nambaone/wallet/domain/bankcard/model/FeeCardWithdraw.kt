/*
 * Bundles a card withdrawal amount with its fee and the resulting payment amount.
 */
package veldalin.nambaone.wallet.domain.bankcard.model

import veldalin.nambaone.wallet.domain.shared.model.Amount

data class FeeCardWithdraw(
        val amount: Amount,
        val fee: Amount,
        val paymentAmount: Amount
)
