/*
 * Holds optional social contact strings read from JSON by Gson. The key 2gis is not a valid Kotlin
 * identifier, so SerializedName binds it to the property map.
 */
package veldalin.nambaone.wallet.data.merchant.model

import com.google.gson.annotations.SerializedName

data class SocialAccountResponse(
    @SerializedName("instagram")
    val instagram: String?,

    @SerializedName("facebook")
    val facebook: String?,

    @SerializedName("2gis")
    val map: String?,

    @SerializedName("website")
    val website: String?,

    @SerializedName("whatsapp")
    val whatsapp: String?,

    @SerializedName("telegram")
    val telegram: String?,
)
