/*
 * Request body that sends one required Amount under the JSON key amount.
 */
package veldalin.nambaone.wallet.data.spp.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.Amount

data class ServicePayRequest(
    @SerializedName("amount")
    val amount: Amount
)
