package veldalin.nambaone.wallet.data.spp.model

import veldalin.nambaone.wallet.domain.shared.model.Amount
import com.google.gson.annotations.SerializedName as b

/**
 * SPP Favourite Request DTO Object
 */
data class SppFavouriteRequest(
    @field:b("utilityServiceGuid") val utilityServiceGuid: String,
    @field:b("identifier") val identifier: String,
    @field:b("name") val name: String,
    @field:b("amount") val amount: Amount?
)
