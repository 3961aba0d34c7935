/*
 * Splits an order's payment into total, order, container, commission, discount and delivery sums,
 * each an optional Amount that Gson reads from the matching JSON key.
 */
package veldalin.nambaone.wallet.data.food.model

import com.google.gson.annotations.SerializedName
import veldalin.nambaone.wallet.domain.shared.model.Amount

data class OrderDeliveryResponse(
    @SerializedName("total")
    val total: Amount?,
    @SerializedName("orderSum")
    val orderSum: Amount?,
    @SerializedName("containerSum")
    val containerSum: Amount?,
    @SerializedName("commission")
    val commission: Amount?,
    @SerializedName("orderDiscountSum")
    val orderDiscountSum: Amount?,
    @SerializedName("deliverySum")
    val deliverySum: Amount?
)
