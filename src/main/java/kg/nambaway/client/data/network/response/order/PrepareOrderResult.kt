/*
 * Wraps the cost_result object returned when an order is prepared.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName

data class PrepareOrderResult(
        @SerializedName("cost_result") val costResult: CostResult? = null
)
