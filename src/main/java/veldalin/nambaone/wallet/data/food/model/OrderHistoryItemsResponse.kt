/*
 * Wraps order history items; the JSON key amount fills count, which stays 0 when absent.
 */
package veldalin.nambaone.wallet.data.food.model

import com.google.gson.annotations.SerializedName

data class OrderHistoryItemsResponse(
    @SerializedName("items")
    val items: List<FoodOrderItemResponse>?,
    @SerializedName("amount")
    val count: Int
)
