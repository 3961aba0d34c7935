/*
 * Extends the base response with the server's current time and the created order's result, both
 * nullable.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.network.response.base.BaseResponse

class CreateOrderResponse : BaseResponse() {
    @SerializedName("current_time")
    var currentTime: String? = null
        /**
         * Private setters leave Gson to fill these by reflection, while other code can only read
         * them.
         */
        private set

    @SerializedName("result")
    var result: CreateOrderResult? = null
        private set
}
