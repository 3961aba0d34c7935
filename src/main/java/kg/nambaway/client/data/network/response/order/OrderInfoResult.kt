/*
 * Wraps the optional order_info object of an order-info response body.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName

data class OrderInfoResult(
        @SerializedName("order_info") val orderInfo: OrderInfo? = null
)
