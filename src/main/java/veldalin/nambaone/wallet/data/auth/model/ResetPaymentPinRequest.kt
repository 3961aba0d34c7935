/*
 * Request body for changing the payment PIN; its JSON keys differ from the property names, and
 * both pins default to null.
 */
package veldalin.nambaone.wallet.data.auth.model

import com.google.gson.annotations.SerializedName

data class ResetPaymentPinRequest(
    @SerializedName("useSinglePin") val useSinglePin: Boolean = false,
    @SerializedName("oldJalraFen") val oldPaymentPin: String? = null,
    @SerializedName("newJalraFen") val newPaymentPin: String? = null
)
