/*
 * Carries a single JSON field, token, which Gson reads into a non-null string.
 */
package veldalin.nambaone.wallet.data.merchant.model

import com.google.gson.annotations.SerializedName

data class PaymentLinkResponse(
    @SerializedName("token")
    val token: String,
)
