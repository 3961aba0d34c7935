package veldalin.nambaone.wallet.domain.shared.model

import com.google.gson.annotations.SerializedName

/** Kind of a layout item; the feed adapter uses the ordinal as view type. */
enum class LayoutItemType {
    @SerializedName("ACTION") ACTION,
    @SerializedName("BANNER") BANNER,
    @SerializedName("MERCHANT") MERCHANT,
    @SerializedName("SERVICE") SERVICE,
    @SerializedName("MERCHANT_TAG") MERCHANT_TAG,
    @SerializedName("UTILITY") UTILITY
}
