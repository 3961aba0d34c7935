/*
 * Gson reads each village entry as three non-null strings: its code, a regionCode and a title.
 */
package veldalin.nambaone.wallet.data.user.model

import com.google.gson.annotations.SerializedName

data class VillageResponse(
    @SerializedName("code") val code: String,
    @SerializedName("regionCode") val regionCode: String,
    @SerializedName("title") val title: String
)
