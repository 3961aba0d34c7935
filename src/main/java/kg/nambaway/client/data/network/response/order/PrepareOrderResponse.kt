/*
 * Prepare-order response: the base fields, a current_time kept as a String here, and an optional
 * result.
 */
package kg.nambaway.client.data.network.response.order

import kg.nambaway.client.data.network.response.base.BaseResponse

import com.google.gson.annotations.SerializedName

class PrepareOrderResponse: BaseResponse() {
    @SerializedName("current_time")
    var currentTime: String? = null
        private set
    @SerializedName("result")
    var result: PrepareOrderResult? = null
        private set
}
