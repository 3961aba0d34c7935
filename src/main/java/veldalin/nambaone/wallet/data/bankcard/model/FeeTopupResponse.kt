/*
 * Gson model of one payment method's top-up quote: the amount, its fee, the payment amount, and
 * the config used to compute the fee.
 */
package veldalin.nambaone.wallet.data.bankcard.model

import veldalin.nambaone.wallet.domain.shared.model.Amount
import com.google.gson.annotations.SerializedName

/**
 * Each element of FeeCardsResponse.paymentMethods has this shape, and every field is non-null.
 */
data class FeeTopupResponse(
    @SerializedName("paymentMethodGuid")
    val paymentMethodGuid: String,
    @SerializedName("amount")
    val amount: Amount,
    @SerializedName("fee")
    val fee: Amount,
    @SerializedName("feeCalculationConfig")
    val feeCalculationConfig: FeeCalculationConfigResponse,
    @SerializedName("paymentAmount")
    val paymentAmount: Amount
)
