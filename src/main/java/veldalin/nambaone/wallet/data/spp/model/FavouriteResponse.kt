/*
 * Gson-mapped record of a favourite entry, keyed by a required guid, with every other field
 * nullable so that callers must handle each value being absent.
 */
package veldalin.nambaone.wallet.data.spp.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.Amount
import org.threeten.bp.ZonedDateTime

/**
 * Each property reads the JSON key of the same name, and createdAt and updatedAt are read as
 * ZonedDateTime values.
 */
data class FavouriteResponse(
    @SerializedName("guid")
    val guid: String,
    @SerializedName("amount")
    val amount: Amount?,
    @SerializedName("identifier")
    val identifier: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("utilityServiceGuid")
    val utilityServiceGuid: String?,
    @SerializedName("customerGuid")
    val customerGuid: String?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("icon")
    val icon: String?,
    @SerializedName("createdAt")
    val createdAt: ZonedDateTime?,
    @SerializedName("updatedAt")
    val updatedAt: ZonedDateTime?
)
