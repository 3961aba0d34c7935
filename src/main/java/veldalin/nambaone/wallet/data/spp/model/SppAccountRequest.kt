/*
 * Request body naming a utility service by guid, an EnumSppProvider and an identifier, all three
 * required.
 */
package veldalin.nambaone.wallet.data.spp.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.spp.model.EnumSppProvider

data class SppAccountRequest(
    @SerializedName("utilityServiceGuid")
    val utilityServiceGuid: String,
    @SerializedName("provider")
    val provider: EnumSppProvider,
    @SerializedName("identifier")
    val identifier: String
)
