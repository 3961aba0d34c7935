package veldalin.nambaone.wallet.data.spp.model

import com.google.gson.annotations.SerializedName as b

/**
 * SPP Region data API response
 *
 * @property id : region identifier
 * @property label : region label
 */
data class SppRegionResponse(
    @field:b("id") val id: String,
    @field:b("label") val label: String
)
