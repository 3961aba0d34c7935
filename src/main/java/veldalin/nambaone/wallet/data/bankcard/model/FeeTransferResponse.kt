/*
 * Gson fills this model from a fee response: the payment method guid together with the amount, the
 * fee and the payment amount.
 */
package veldalin.nambaone.wallet.data.bankcard.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.Amount

data class FeeTransferResponse(
    @SerializedName("paymentMethodGuid")
    val paymentMethodGuid: String,
    @SerializedName("amount")
    val amount: Amount,
    @SerializedName("fee")
    val fee: Amount,
    @SerializedName("paymentAmount")
    val paymentAmount: Amount
)
