/*
 * Holds one country parsed from JSON as a code and title pair.
 */
package veldalin.nambaone.wallet.data.user.model

import com.google.gson.annotations.SerializedName

data class CountryResponse(
    @SerializedName("code")
    val code: String,
    @SerializedName("title")
    val title: String,
)
