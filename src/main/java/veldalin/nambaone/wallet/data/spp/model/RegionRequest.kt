/*
 * Request body carrying one required regionId string, serialized by Gson.
 */
package veldalin.nambaone.wallet.data.spp.model

import com.google.gson.annotations.SerializedName

data class RegionRequest(
    @SerializedName("regionId")
    val regionId: String
)
