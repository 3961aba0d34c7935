package veldalin.nambaone.wallet.domain.shared.model

import com.google.gson.annotations.SerializedName

/** Button in a layout header: its label and the link it opens. */
data class TitleButton(
    @SerializedName("title")
    val title: String?,
    @SerializedName("url")
    val url: String?
)
