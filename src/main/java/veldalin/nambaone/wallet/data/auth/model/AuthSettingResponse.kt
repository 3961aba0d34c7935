/*
 * Authentication settings read by Gson; isPinLegacy is nullable, so callers must handle null.
 */
package veldalin.nambaone.wallet.data.auth.model

import com.google.gson.annotations.SerializedName

data class AuthSettingResponse(
    @SerializedName("useSinglePin") val useSinglePin: Boolean = false,
    @SerializedName("isPinLegacy") val isPinLegacy: Boolean?
)
