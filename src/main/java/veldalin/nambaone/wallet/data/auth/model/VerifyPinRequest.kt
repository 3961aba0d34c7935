/*
 * Request body holding the PIN code, serialized by Gson as pinCode.
 */
package veldalin.nambaone.wallet.data.auth.model

import com.google.gson.annotations.SerializedName

data class VerifyPinRequest(
    @SerializedName("pinCode")
    val pinCode: String
)
