/*
 * Carries the reply to an OTP check as Gson maps it from JSON, keyed by each SerializedName.
 */
package veldalin.nambaone.wallet.data.auth.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.WalletTier
import org.threeten.bp.ZonedDateTime

data class VerifyOtpResponse(
    @SerializedName("status")
    val status: Int,
    @SerializedName("isPinLegacy")
    val isPinLegacy: Boolean,
    @SerializedName("customerTier")
    val customerTier: WalletTier,
    @SerializedName("suspendedAt")
    val suspendedAt: ZonedDateTime ?,
    @SerializedName("suspendedUntil")
    val suspendedUntil: ZonedDateTime ?,
    @SerializedName("blockStatus")
    val blockStatus: Int ?
)
