package veldalin.nambaone.wallet.data.payment.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.payment.model.EnumDisplayDetailElement

/** One detail row as sent by the server; missing strings and flags are null. */
data class DisplayDetailElementResponse(
    @SerializedName("type")
    val type: EnumDisplayDetailElement,
    @SerializedName("label")
    val label: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("labelKey")
    val labelKey: String?,
    @SerializedName("showOnConsent")
    val showOnConsent: Boolean?,
    @SerializedName("showOnPrecheck")
    val showOnPrecheck: Boolean?
)
