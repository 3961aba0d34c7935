package veldalin.nambaone.wallet.data.bankcard.model

import veldalin.nambaone.wallet.domain.shared.model.Amount
import com.google.gson.annotations.SerializedName as b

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
