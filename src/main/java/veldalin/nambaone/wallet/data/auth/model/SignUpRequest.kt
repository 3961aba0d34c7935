/*
 * Sign-up request body with the chosen PIN and language; isPinLegacy defaults to false.
 */
package veldalin.nambaone.wallet.data.auth.model

import com.google.gson.annotations.SerializedName

data class SignUpRequest(
    @SerializedName("pinCode") val pinCode: String,
    @SerializedName("isPinLegacy") val isPinLegacy: Boolean = false,
    @SerializedName("language") val language: String
)
