/*
 * Gson model of a card withdrawal fee quote: the amount, its fee, and the resulting payment
 * amount.
 */
package veldalin.nambaone.wallet.data.bankcard.model

import veldalin.nambaone.wallet.domain.shared.model.Amount
import com.google.gson.annotations.SerializedName

/**
 * All three amounts are non-null Kotlin types.
 */
data class FeeCardWithdrawResponse(
    @SerializedName("amount")
    val amount: Amount,
    @SerializedName("fee")
    val fee: Amount,
    @SerializedName("paymentAmount")
    val paymentAmount: Amount
)
