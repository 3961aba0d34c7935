/*
 * Decoded reply to updating a worker offer, holding the server time and a text result.
 */
package kg.nambaway.client.data.network.response.order.price_offering

import kg.nambaway.client.data.network.response.base.BaseResponse
import com.google.gson.annotations.SerializedName

class UpdateWorkerOfferResponse : BaseResponse() {

    @SerializedName("current_time")
    var currentTime: Long? = null
        private set

    /**
     * Text form of result; UpdateWorkerOfferResponseResult reads the same key as an Int.
     */
    @SerializedName("result")
    var result: String? = null
        private set

}
