/*
 * Gson-mapped category with a required guid, title and externalId, while order, show and
 * parentGuid are optional.
 */
package veldalin.nambaone.wallet.data.spp.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key icon is read into the property image, so the two names differ.
 */
data class SppCategoryResponse(
    @SerializedName("guid")
    val guid: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("order")
    val order: Int?,
    @SerializedName("show")
    val show: Boolean?,
    @SerializedName("icon")
    val image: String?,
    @SerializedName("parentGuid")
    val parentGuid: String?,
    @SerializedName("externalId")
    val externalId: String
)
