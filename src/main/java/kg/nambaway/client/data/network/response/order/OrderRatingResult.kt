/*
 * Carries the integer response_result of a rating reply, null when absent.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName

data class OrderRatingResult(
        @SerializedName("response_result") val responseResult:Int? = null
)
