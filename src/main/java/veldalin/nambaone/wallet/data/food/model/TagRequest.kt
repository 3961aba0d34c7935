/*
 * Describes a tag for Gson. The id is filled from either a "guid" or an "id" key and is written
 * back as "guid".
 */
package veldalin.nambaone.wallet.data.food.model

import com.google.gson.annotations.SerializedName

data class TagRequest(
    @SerializedName("guid", alternate = ["id"]) val id: String,
    @SerializedName("title") val title: String,
    @SerializedName("image") val image: String?,
    @SerializedName("order") val order: Int?,
    @SerializedName("parentGuid") val parentGuid: String?,
    @SerializedName("active") val active: Boolean?,
    @SerializedName("tagGuid") val tagGuid: String?,
)
