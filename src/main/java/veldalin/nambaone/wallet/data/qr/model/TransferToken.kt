/*
 * Pairs a token with its comment, both declared non-null and read from the JSON keys token and
 * comment.
 */
package veldalin.nambaone.wallet.data.qr.model

import com.google.gson.annotations.SerializedName

data class TransferToken(
    @SerializedName("comment")
    val comment: String,
    @SerializedName("token")
    val token: String,
)
