/*
 * Request body for a transfer fee quote, with the same shape as FeeTopupRequest.
 */
package veldalin.nambaone.wallet.data.bankcard.model

import veldalin.nambaone.wallet.domain.shared.model.Amount
import com.google.gson.annotations.SerializedName

/**
 * If paymentMethodGuid is left at its null default, the quote is requested without a method.
 */
data class FeeTransferRequest(
    @SerializedName("paymentMethodGuid")
    val paymentMethodGuid: String? = null,
    @SerializedName("amount")
    val amount: Amount
)
