package veldalin.nambaone.wallet.domain.shared.model

import com.google.gson.annotations.SerializedName

/** Kind of a page layout; MainFeedRestGateway maps by ordinal: action, card, banner. */
enum class LayoutType {
    @SerializedName("ACTION") ACTION,
    @SerializedName("CARD") CARD,
    @SerializedName("BANNER") BANNER
}
