/*
 * Gson maps one page layout from JSON: a guid stored as id, a LayoutType, and optional details and
 * items.
 */
package veldalin.nambaone.wallet.data.feed.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.LayoutItemResponse
import veldalin.nambaone.wallet.domain.shared.model.LayoutType

/**
 * id and type are declared non-null, but Gson does not check this. A missing guid or type
 * therefore still reaches callers as null.
 */
data class PageLayoutResponse(
    @SerializedName("guid")
    val id: String,
    @SerializedName("type")
    val type: LayoutType,
    @SerializedName("details")
    val details: LayoutDetailResponse?,
    @SerializedName("items")
    val items: List<LayoutItemResponse>?
)
