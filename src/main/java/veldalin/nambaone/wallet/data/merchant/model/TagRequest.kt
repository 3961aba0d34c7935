/*
 * Describes a tag read from JSON by Gson, in which only id and title are declared non-null.
 */
package veldalin.nambaone.wallet.data.merchant.model

import com.google.gson.annotations.SerializedName

/**
 * The id property reads from either the guid key or the id key, and if both appear, the last one
 * parsed wins.
 */
data class TagRequest(
    @SerializedName("guid", alternate = ["id"])
    val id: String,

    @SerializedName("title")
    val title: String,

    @SerializedName("image")
    val image: String?,

    @SerializedName("order")
    val order: Int?,

    @SerializedName("parentGuid")
    val parentGuid: String?,

    @SerializedName("active")
    val active: Boolean?,

    @SerializedName("isHighlighted")
    val isHighlighted: Boolean?,

    @SerializedName("tagGuid")
    val tagGuid: String?,
)
