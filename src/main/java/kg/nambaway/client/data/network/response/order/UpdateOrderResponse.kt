/*
 * Holds the reply to an order update, with result read as a string and current_time as a nullable
 * Long.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.network.response.base.BaseResponse

class UpdateOrderResponse : BaseResponse() {
    @SerializedName("result")
    val result: String? = null

    @SerializedName("current_time")
    val currentTime: Long? = null
}
