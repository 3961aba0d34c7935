/*
 * Pairs a cafe id with an optional dish list, serialized by Gson under these keys.
 */
package veldalin.nambaone.wallet.data.food.model

import com.google.gson.annotations.SerializedName

data class CalculateOrder(
    @field:SerializedName("cafeId")
    val cafeId: String,
    @field:SerializedName("dishes")
    val dishes: List<OrderDishResponse>?,
)
