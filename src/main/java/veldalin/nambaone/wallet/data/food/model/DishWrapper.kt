package veldalin.nambaone.wallet.data.food.model

import com.google.gson.annotations.SerializedName

/** The "dishes" block of an order: its lines. */
data class DishWrapper(
    @SerializedName("items")
    val items: List<OrderDishResponse>?
)
