/*
 * Request body that pairs a phone number with the OTP entered for it, for verification.
 */
package veldalin.nambaone.wallet.data.auth.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

data class VerifyOtpRequest(
    @SerializedName("phoneNumber") val phoneNumber: PhoneNumber,
    @SerializedName("otp") val otp: String
)
