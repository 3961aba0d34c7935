/*
 * Pairs a phone number with the one-time code entered for it, as a Gson request body.
 */
package veldalin.nambaone.wallet.data.identify.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

data class VerifyOtpRequest(
    @SerializedName("phoneNumber") val phoneNumber: PhoneNumber,
    @SerializedName("otp") val otp: String,
)
