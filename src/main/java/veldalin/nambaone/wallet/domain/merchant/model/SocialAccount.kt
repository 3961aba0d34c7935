/*
 * Holds a merchant's contact links, each empty when omitted at construction.
 */
package veldalin.nambaone.wallet.domain.merchant.model

import com.google.gson.annotations.SerializedName

data class SocialAccount(
    val instagram: String = "",
    val facebook: String = "",
    val website: String = "",
    val whatsapp: String = "",
    val telegram: String = "",
    @SerializedName("2gis")
    val map: String = "",
)
