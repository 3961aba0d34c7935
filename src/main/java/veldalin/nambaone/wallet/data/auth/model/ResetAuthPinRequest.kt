/*
 * Request body that changes a PIN from oldPinCode to newPinCode; isPinLegacy defaults to false.
 */
package veldalin.nambaone.wallet.data.auth.model

import com.google.gson.annotations.SerializedName

data class ResetAuthPinRequest(
    @SerializedName("oldPinCode") val oldPinCode: String,
    @SerializedName("newPinCode") val newPinCode: String,
    @SerializedName("isPinLegacy") val isPinLegacy: Boolean = false,
)
