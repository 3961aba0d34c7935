/*
 * Holds a merchant's display title with an optional subtitle and image, read from JSON.
 */
package veldalin.nambaone.wallet.domain.transaction.model

import com.google.gson.annotations.SerializedName

class MerchantDetail(
    @SerializedName("title")
    val title: String,

    @SerializedName("subtitle")
    val subtitle: String?,

    @SerializedName("image")
    val image: String?
)
