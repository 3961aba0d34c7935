package veldalin.nambaone.wallet.data.bankcard.model

import veldalin.nambaone.wallet.domain.shared.model.Amount
import com.google.gson.annotations.SerializedName as b

/**
 * Only paymentMethodGuid is non-nullable; receiverName and every amount may be null and need
 * handling.
 */
data class FeeAgentTopupResponse(
    @b("paymentMethodGuid")
    val paymentMethodGuid: String,
    @b("receiverName")
    val receiverName: String?,
    @b("amount")
    val amount: Amount?,
    @b("serviceFee")
    val serviceFee: Amount?,
    @b("pspFee")
    val pspFee: Amount?,
    @b("totalFee")
    val totalFee: Amount?,
    @b("paymentAmount")
    val paymentAmount: Amount?
)
