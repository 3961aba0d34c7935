package kg.nambaway.client.data.network.response.order.price_offering

import kg.nambaway.client.data.network.response.base.BaseResponse
import v.i.c.j0.b

class OfferWorkerListResponse : BaseResponse() {

    @b("current_time")
    var currentTime: Long? = null
        private set


    /**
     * Defaults to an empty list, so it is empty rather than null when never set.
     */
    @b("result")
    val result: List<OfferWorkerListResult> = emptyList()
}
