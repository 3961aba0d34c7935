/*
 * Request body asking for an OTP for a phone number, with a language string.
 */
package veldalin.nambaone.wallet.data.auth.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

data class OtpRequest(
    @SerializedName("phoneNumber") val phoneNumber: PhoneNumber,
    @SerializedName("language") val language: String
)
