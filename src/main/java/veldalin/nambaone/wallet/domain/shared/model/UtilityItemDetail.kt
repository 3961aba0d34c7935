/*
 * Describes one titled layout item with an optional icon URL and external id, read by Gson by key.
 */
package veldalin.nambaone.wallet.domain.shared.model

import com.google.gson.annotations.SerializedName

data class UtilityItemDetail(
    @SerializedName("title")
    val title: String,
    @SerializedName("iconUrl")
    val iconUrl: String?,
    @SerializedName("externalId")
    val externalId: String?,
) : LayoutItemDetail()
