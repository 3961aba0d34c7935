/*
 * Sign-in body holding just the PIN, as a plain class rather than a data class.
 */
package veldalin.nambaone.wallet.data.auth.model

import com.google.gson.annotations.SerializedName

class SignInRequest(
    @SerializedName("pinCode") val pinCode: String
)
