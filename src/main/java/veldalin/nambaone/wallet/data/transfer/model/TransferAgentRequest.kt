/*
 * Holds the request body for a transfer to a phone number, sent as toPublicId, from the payment
 * method named by its guid.
 */
package veldalin.nambaone.wallet.data.transfer.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

/**
 * The pin travels under the JSON key jalraFenCode, not under its property name. Remark and comment
 * default to null, so callers may leave them out.
 */
data class TransferAgentRequest(
    @SerializedName("toPublicId")
    val toPublicId: PhoneNumber,
    @SerializedName("paymentMethodGuid")
    val paymentMethodGuid: String,
    @SerializedName("amount")
    val amount: Amount,
    @SerializedName("jalraFenCode")
    val paymentPinCode: String,
    @SerializedName("remark")
    val remark: String? = null,
    @SerializedName("comment")
    val comment: String? = null
)
