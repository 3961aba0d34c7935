/*
 * Gson serializes this top-up request body. The Kotlin property names differ from the JSON keys:
 * cardId is sent as paymentMethodGuid and paymentPinCode as jalraFenCode.
 */
package veldalin.nambaone.wallet.data.bankcard.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.Amount

data class TopupRequest(
    @SerializedName("jalraFenCode")
    val paymentPinCode: String,
    @SerializedName("paymentMethodGuid")
    val cardId: String,
    @SerializedName("amount")
    val amount: Amount,
)
