/*
 * Gson model of a top-up fee quote for one payment method, with service, PSP and total fees listed
 * beside the amount, receiver name and payment amount.
 */
package veldalin.nambaone.wallet.data.bankcard.model

import veldalin.nambaone.wallet.domain.shared.model.Amount
import com.google.gson.annotations.SerializedName

/**
 * Only paymentMethodGuid is non-null; the receiver name and every amount may be missing from the
 * response.
 */
data class FeeAgentTopupResponse(
    @SerializedName("paymentMethodGuid")
    val paymentMethodGuid: String,
    @SerializedName("receiverName")
    val receiverName: String?,
    @SerializedName("amount")
    val amount: Amount?,
    @SerializedName("serviceFee")
    val serviceFee: Amount?,
    @SerializedName("pspFee")
    val pspFee: Amount?,
    @SerializedName("totalFee")
    val totalFee: Amount?,
    @SerializedName("paymentAmount")
    val paymentAmount: Amount?
)
