package veldalin.nambaone.wallet.domain.shared.model

import com.google.gson.annotations.SerializedName

/** Details of an ACTION item: a round icon with a caption under it. */
data class ActionItemDetail(
    @SerializedName("title")
    val title: String?,
    @SerializedName("iconUrl")
    val iconUrl: String?
) : LayoutItemDetail()
