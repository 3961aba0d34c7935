package veldalin.nambaone.wallet.domain.shared.model

import com.google.gson.annotations.SerializedName

/** Details of a MERCHANT item: logo, title and subtitle. */
data class MerchantItemDetail(
    @SerializedName("title")
    val title: String?,
    @SerializedName("subtitle")
    val subtitle: String?,
    @SerializedName("logoUrl")
    val logoUrl: String?
) : LayoutItemDetail()
