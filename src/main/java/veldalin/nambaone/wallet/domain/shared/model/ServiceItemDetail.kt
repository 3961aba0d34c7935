package veldalin.nambaone.wallet.domain.shared.model

import com.google.gson.annotations.SerializedName

/** Details of a SERVICE item: an icon with a title. */
data class ServiceItemDetail(
    @SerializedName("title")
    val title: String?,
    @SerializedName("iconUrl")
    val iconUrl: String?
) : LayoutItemDetail()
