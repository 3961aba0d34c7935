/*
 * Gson request body for generating a QR, whose only field is a comment that may be null.
 */
package veldalin.nambaone.wallet.data.qr.model

import com.google.gson.annotations.SerializedName

data class QrGenerateRequest(
    @SerializedName("comment")
    val comment: String?,
)
