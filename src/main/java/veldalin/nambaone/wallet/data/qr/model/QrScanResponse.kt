/*
 * Result of a QR scan as Gson reads it; every field is nullable, so callers must handle any absent
 * key.
 */
package veldalin.nambaone.wallet.data.qr.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.Amount

/**
 * The JSON key details fills receiver, so the Kotlin property name differs from the wire name.
 */
data class QrScanResponse(
    @SerializedName("fee")
    val fee: Amount?,
    @SerializedName("amount")
    val amount: Amount?,
    @SerializedName("comment")
    val comment: String?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("data")
    val data: String?,
    @SerializedName("details")
    val receiver: QrReceiverInfo?,
)
