/*
 * Describes one merchant photo parsed from JSON and keyed by "guid". Its link, owning merchant
 * identifier and creation time are nullable.
 */
package veldalin.nambaone.wallet.data.merchant.model

import org.threeten.bp.ZonedDateTime
import com.google.gson.annotations.SerializedName

data class MerchantPhotoResponse(
    @SerializedName("guid")
    val id: String,
    @SerializedName("link")
    val link: String?,
    @SerializedName("merchantGuid")
    val merchantGuid: String?,
    @SerializedName("createdAt")
    val createdAt: ZonedDateTime?,
)
