/*
 * Holds one region parsed from JSON as a code, an areaCode and a display title.
 */
package veldalin.nambaone.wallet.data.user.model

import com.google.gson.annotations.SerializedName

data class RegionResponse(
    @SerializedName("code")
    val code: String,
    @SerializedName("areaCode")
    val areaCode: String,
    @SerializedName("title")
    val title: String,
)
