/*
 * Response with a required integer id, optional lists of SppAccountInfoResponse and
 * SppRegionResponse items, and an optional verifyRequired flag.
 */
package veldalin.nambaone.wallet.data.spp.model

import com.google.gson.annotations.SerializedName

data class SppAccountResponse(
    @SerializedName("accountInfo")
    val accountInfo: List<SppAccountInfoResponse>?,
    @SerializedName("regions")
    val regions: List<SppRegionResponse>?,
    @SerializedName("id")
    val id: Int,
    @SerializedName("verifyRequired")
    val verifyRequired: Boolean?
)
