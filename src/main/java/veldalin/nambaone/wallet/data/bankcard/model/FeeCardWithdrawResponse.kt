package veldalin.nambaone.wallet.data.bankcard.model

import veldalin.nambaone.wallet.domain.shared.model.Amount
import v.i.c.j0.b

/**
 * All three amounts are declared non-nullable, unlike the agent top-up response.
 */
data class FeeCardWithdrawResponse(
    @b("amount")
    val amount: Amount,
    @b("fee")
    val fee: Amount,
    @b("paymentAmount")
    val paymentAmount: Amount
)
