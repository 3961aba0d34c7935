package kg.nambaway.client.data.network.response.order.price_offering

import kg.nambaway.client.data.network.response.base.BaseResponse
import v.i.c.j0.b

class UpdateWorkerOfferResponse : BaseResponse() {

    @b("current_time")
    var currentTime: Long? = null
        private set

    /**
     * Here result is a String; UpdateWorkerOfferResponseResult reads the same key as an Int.
     */
    @b("result")
    var result: String? = null
        private set

}
