/*
 * Gson request body that carries a single string under the JSON key paymentLink.
 */
package veldalin.nambaone.wallet.data.qr.model

import com.google.gson.annotations.SerializedName

data class MerchantQrPaymentLinkRequest(
    @SerializedName("paymentLink")
    val paymentLink: String
)
