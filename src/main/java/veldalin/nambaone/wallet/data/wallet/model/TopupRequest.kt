/*
 * Top-up request body, serialized to JSON, naming the card, the amount and an optional comment.
 */
package veldalin.nambaone.wallet.data.wallet.model

import com.google.gson.annotations.SerializedName

data class TopupRequest(
    @SerializedName("jalraFenCode") val paymentPinCode: String,
    @SerializedName("cardId") val cardId: String,
    @SerializedName("amount") val amount: String?,
    @SerializedName("comment") val comment: String? = ""
)
