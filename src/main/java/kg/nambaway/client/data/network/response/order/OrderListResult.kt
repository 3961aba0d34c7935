/*
 * Holds the orders array; a missing key yields an empty list.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName

data class OrderListResult(
        @SerializedName("orders") val orders: List<OrderListItem> = emptyList()
)
