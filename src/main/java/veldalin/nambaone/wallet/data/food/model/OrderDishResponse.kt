/*
 * Describes one dish line of an order; amount is a plain Int, so Gson leaves it 0 when the key is
 * absent.
 */
package veldalin.nambaone.wallet.data.food.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.Amount

data class OrderDishResponse(
    @SerializedName("amount")
    val amount: Int,
    @SerializedName("dishId")
    val dishId: String?,
    @SerializedName("price")
    val price: Amount?,
)
