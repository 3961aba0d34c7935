/*
 * Request body that sets a new PIN after a forgotten one; isPinLegacy defaults to false.
 */
package veldalin.nambaone.wallet.data.auth.model

import com.google.gson.annotations.SerializedName

data class ForgotPinRequest(
    @SerializedName("newPinCode") val newPinCode: String,
    @SerializedName("isPinLegacy") val isPinLegacy: Boolean = false,
)
