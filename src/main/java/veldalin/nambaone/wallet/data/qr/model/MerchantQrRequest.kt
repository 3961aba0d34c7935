/*
 * Gson request body that sends a single order token under the JSON key orderToken.
 */
package veldalin.nambaone.wallet.data.qr.model

import com.google.gson.annotations.SerializedName

data class MerchantQrRequest(
    @SerializedName("orderToken")
    val orderToken: String,
)
