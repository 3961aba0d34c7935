/*
 * Request body that asks for a top-up fee quote on an amount.
 */
package veldalin.nambaone.wallet.data.bankcard.model

import veldalin.nambaone.wallet.domain.shared.model.Amount
import com.google.gson.annotations.SerializedName

/**
 * paymentMethodGuid defaults to null, so a caller can ask for a quote without choosing a method.
 */
data class FeeTopupRequest(
    @SerializedName("paymentMethodGuid")
    val paymentMethodGuid: String? = null,
    @SerializedName("amount")
    val amount: Amount
)
