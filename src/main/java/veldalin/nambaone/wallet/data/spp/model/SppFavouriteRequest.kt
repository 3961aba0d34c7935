package veldalin.nambaone.wallet.data.spp.model

import veldalin.nambaone.wallet.domain.shared.model.Amount
import com.google.gson.annotations.SerializedName

/**
 * SPP Favourite Request DTO Object
 */
data class SppFavouriteRequest(
    @field:SerializedName("utilityServiceGuid") val utilityServiceGuid: String,
    @field:SerializedName("identifier") val identifier: String,
    @field:SerializedName("name") val name: String,
    @field:SerializedName("amount") val amount: Amount?
)
