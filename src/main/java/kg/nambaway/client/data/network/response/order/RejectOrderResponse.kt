/*
 * Holds the parsed reply to rejecting an order, adding a result object and server time text to
 * BaseResponse.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.network.response.base.BaseResponse

class RejectOrderResponse : BaseResponse() {
    @SerializedName("result")
    val result: RejectOrderResult? = null

    @SerializedName("current_time")
    val currentTime: String? = null
}
