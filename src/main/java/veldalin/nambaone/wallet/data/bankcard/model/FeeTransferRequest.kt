package veldalin.nambaone.wallet.data.bankcard.model

import veldalin.nambaone.wallet.domain.shared.model.Amount
import com.google.gson.annotations.SerializedName as b

/**
 * Same shape as FeeTopupRequest; paymentMethodGuid defaults to null when omitted.
 */
data class FeeTransferRequest(
    @b("paymentMethodGuid")
    val paymentMethodGuid: String? = null,
    @b("amount")
    val amount: Amount
)
