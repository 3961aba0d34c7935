package veldalin.nambaone.wallet.data.spp.model

import com.google.gson.annotations.SerializedName

/**
 * SPP Region data API response
 *
 * @property id : region identifier
 * @property label : region label
 */
data class SppRegionResponse(
    @field:SerializedName("id") val id: String,
    @field:SerializedName("label") val label: String
)
