/*
 * Wraps the list of per-payment-method fee quotes found under the paymentMethods key.
 */
package veldalin.nambaone.wallet.data.bankcard.model

import com.google.gson.annotations.SerializedName

data class FeeCardsResponse(
    @SerializedName("paymentMethods")
    val paymentMethods: List<FeeTopupResponse>
)
