/*
 * One label and value string pair, both required, read from JSON by Gson.
 */
package veldalin.nambaone.wallet.data.spp.model

import com.google.gson.annotations.SerializedName

data class SppAccountInfoResponse(
    @SerializedName("label")
    val label: String,
    @SerializedName("value")
    val value: String
)
