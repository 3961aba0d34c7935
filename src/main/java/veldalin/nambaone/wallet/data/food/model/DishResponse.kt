package veldalin.nambaone.wallet.data.food.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.Amount

/** A dish of a cafe's menu; every field but id and title may be missing. */
data class DishResponse(
    @SerializedName("guid")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("description")
    val description: String?,
    @SerializedName("price")
    val price: Amount?,
    @SerializedName("discount")
    val discount: Amount?,
    @SerializedName("dishContainerPrice")
    val dishContainerPrice: Amount?,
    @SerializedName("total")
    val total: Amount?,
    @SerializedName("position")
    val position: Int?,
    @SerializedName("categoryId")
    val categoryId: String?,
    @SerializedName("image")
    val image: String?
)
