/*
 * Uses the same keys as UpdateOrderResponse, but reads result as an Int that stays 0 when the key
 * is missing.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.network.response.base.BaseResponse

class UpdateOrderResponseResult : BaseResponse() {
    @SerializedName("result")
    val result: Int = 0

    @SerializedName("current_time")
    val currentTime: Long? = null
}
