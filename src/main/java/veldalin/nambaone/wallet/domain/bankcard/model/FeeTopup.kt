/*
 * Carries a top-up amount, its fee and payment amount, tied to one payment method id.
 */
package veldalin.nambaone.wallet.domain.bankcard.model

import veldalin.nambaone.wallet.domain.shared.model.Amount

data class FeeTopup(
        val paymentMethodId: String,
        val amount: Amount,
        val fee: Amount,
        val paymentAmount: Amount
)
