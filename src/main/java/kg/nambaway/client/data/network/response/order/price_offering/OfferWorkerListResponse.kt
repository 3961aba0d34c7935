/*
 * Decoded server reply listing the worker price offers on an order, one OfferWorkerListResult per
 * entry, alongside the server's current time.
 */
package kg.nambaway.client.data.network.response.order.price_offering

import kg.nambaway.client.data.network.response.base.BaseResponse
import com.google.gson.annotations.SerializedName

class OfferWorkerListResponse : BaseResponse() {

    @SerializedName("current_time")
    var currentTime: Long? = null
        /**
         * Only Gson reflection sets this; callers read it.
         */
        private set


    @SerializedName("result")
    val result: List<OfferWorkerListResult> = emptyList()
}
