package kg.nambaway.client.data.network.response

import kg.nambaway.client.data.network.response.base.BaseResponse
import v.i.c.j0.b

class ClientHistoryAddressesResponse : BaseResponse() {

    @b("result")
    val result: List<ClientHistoryResult> = emptyList()

    /**
     * This is a Long here, unlike the String currentTime in ClientProfileResponse.
     */
    @b("current_time")
    var currentTime : Long ?= null
        private set
}
