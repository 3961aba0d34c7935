package veldalin.nambaone.wallet.data.bankcard.model

import veldalin.nambaone.wallet.domain.shared.model.Amount
import com.google.gson.annotations.SerializedName as b

/**
 * paymentMethodGuid defaults to null, so only the amount must be supplied.
 */
data class FeeTopupRequest(
    @b("paymentMethodGuid")
    val paymentMethodGuid: String? = null,
    @b("amount")
    val amount: Amount
)
