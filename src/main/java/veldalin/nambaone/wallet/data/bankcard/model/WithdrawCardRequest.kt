/*
 * Gson serializes this card withdrawal request body, which carries a publicId, an amount, an
 * EnumPspProvider and a pin code.
 */
package veldalin.nambaone.wallet.data.bankcard.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.bankcard.model.EnumPspProvider
import veldalin.nambaone.wallet.domain.shared.model.Amount

/**
 * paymentPinCode is written under the JSON key jalraFenCode, the same key TopupRequest uses, so
 * renaming the Kotlin property leaves the wire format unchanged.
 */
data class WithdrawCardRequest(
    @SerializedName("publicId")
    val publicId: String,
    @SerializedName("amount")
    val amount: Amount,
    @SerializedName("provider")
    val provider: EnumPspProvider,
    @SerializedName("jalraFenCode")
    val paymentPinCode: String
)
