/*
 * Request body carrying one payment link token under the key paymentLinkToken.
 */
package veldalin.nambaone.wallet.data.wallet.model

import com.google.gson.annotations.SerializedName

data class PaymentMethodRequest(
  @SerializedName("paymentLinkToken") val paymentLinkToken: String
)
