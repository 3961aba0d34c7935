/*
 * Holds one area parsed from JSON as a code, a countryCode and a display title.
 */
package veldalin.nambaone.wallet.data.user.model

import com.google.gson.annotations.SerializedName

data class AreaResponse(
    @SerializedName("code")
    val code: String,
    @SerializedName("countryCode")
    val countryCode: String,
    @SerializedName("title")
    val title: String
)
