/*
 * Layout item detail for a banner; Gson fills its nullable image URL.
 */
package veldalin.nambaone.wallet.domain.shared.model

import com.google.gson.annotations.SerializedName

data class BannerItemDetail(
    @SerializedName("imageUrl")
    val imageUrl: String?
) : LayoutItemDetail()
