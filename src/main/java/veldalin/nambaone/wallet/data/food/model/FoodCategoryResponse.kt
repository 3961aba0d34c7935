package veldalin.nambaone.wallet.data.food.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.Amount

/** A food category; amount is the count the category shows, null when missing. */
data class FoodCategoryResponse(
    @SerializedName("guid")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("image")
    val image: String?,
    @SerializedName("amount")
    val amount: Amount?
)
