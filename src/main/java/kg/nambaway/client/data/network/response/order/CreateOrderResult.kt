/*
 * Holds the server's reply to creating an order. Every parameter has a default, so Gson keeps
 * those defaults for keys the JSON lacks.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName

data class CreateOrderResult(
    @SerializedName("type") val type: String = "",
    @SerializedName("order_id") val orderId: Int = 0,
    @SerializedName("order_number") val orderNumber: String = "",
    @SerializedName("waiting_for_prepayment") val waitingForPrepayment: Int? = 0,
    @SerializedName("payment_type") val payment_type: String? = null
)
