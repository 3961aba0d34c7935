/*
 * Request body sending an Amount to the PhoneNumber in toPublicId; paymentMethodGuid defaults to
 * null, and Gson omits null fields by default.
 */
package veldalin.nambaone.wallet.data.bankcard.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.Amount
import veldalin.nambaone.wallet.domain.shared.model.PhoneNumber

data class FeeAgentTopupRequest(
    @SerializedName("paymentMethodGuid")
    val paymentMethodGuid: String ? = null,
    @SerializedName("amount")
    val amount: Amount,
    @SerializedName("toPublicId")
    val toPublicId: PhoneNumber
)
