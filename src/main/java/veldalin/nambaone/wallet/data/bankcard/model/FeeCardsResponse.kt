package veldalin.nambaone.wallet.data.bankcard.model

import com.google.gson.annotations.SerializedName as b

/**
 * Holds one fee entry per payment method, as FeeTopupResponse items.
 */
data class FeeCardsResponse(
    @b("paymentMethods")
    val paymentMethods: List<FeeTopupResponse>
)
