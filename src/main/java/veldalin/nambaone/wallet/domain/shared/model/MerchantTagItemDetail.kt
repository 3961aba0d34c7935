package veldalin.nambaone.wallet.domain.shared.model

import com.google.gson.annotations.SerializedName

/**
 * Details of a MERCHANT_TAG item (a merchant category tile). Colours are strings that
 * Color.parseColor reads, e.g. "#FF0000"; either may be absent.
 */
data class MerchantTagItemDetail(
    @SerializedName("title")
    val title: String,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("backgroundColor")
    val backgroundColor: String?,
    @SerializedName("titleColor")
    val titleColor: String?
) : LayoutItemDetail()
