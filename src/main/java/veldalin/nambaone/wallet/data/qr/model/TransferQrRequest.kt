/*
 * Request body asking for a transfer QR of a given TransferQrType, with an optional comment.
 */
package veldalin.nambaone.wallet.data.qr.model

import com.google.gson.annotations.SerializedName

data class TransferQrRequest(
    @SerializedName("type")
    val type: TransferQrType,
    @SerializedName("comment")
    val comment: String?,
)
