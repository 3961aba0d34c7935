/*
 * Gson fills this model from the details object of a page layout, the object that
 * PageLayoutResponse.details holds.
 */
package veldalin.nambaone.wallet.data.feed.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.Orientation
import veldalin.nambaone.wallet.domain.shared.model.TitleButton

/**
 * Every field is nullable, so a key missing from the JSON becomes null. Each reader, including
 * those of columnNumber and the two Boolean flags, must supply its own fallback.
 */
data class LayoutDetailResponse(
    @SerializedName("title")
    val title: String?,
    @SerializedName("isExpandable")
    val isExpandable: Boolean?,
    @SerializedName("isSearchable")
    val isSearchable: Boolean?,
    @SerializedName("templateGuid")
    val templateGuid: String?,
    @SerializedName("layoutDirection")
    val layoutDirection: Orientation?,
    @SerializedName("columnNumber")
    val columnNumber: Int?,
    @SerializedName("titleButton")
    val titleButton: TitleButton?,
)
