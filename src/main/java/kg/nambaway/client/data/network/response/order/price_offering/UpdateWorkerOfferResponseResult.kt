/*
 * Decoded reply to a worker-offer update in which result is read as a number, next to the server
 * time.
 */
package kg.nambaway.client.data.network.response.order.price_offering

import kg.nambaway.client.data.network.response.base.BaseResponse
import com.google.gson.annotations.SerializedName

class UpdateWorkerOfferResponseResult : BaseResponse() {

    @SerializedName("current_time")
    var currentTime: Long? = null
        private set

    /**
     * Primitive, so it stays 0 when the key is absent or null.
     */
    @SerializedName("result")
    var result: Int = 0
        private set

}
