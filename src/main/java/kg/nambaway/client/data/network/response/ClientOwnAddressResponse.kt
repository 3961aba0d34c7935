package kg.nambaway.client.data.network.response

import kg.nambaway.client.data.network.response.base.BaseResponse
import v.i.c.j0.b

class ClientOwnAddressResponse : BaseResponse() {

    @b("result")
    var result: List<ClientOwnAddressItem> = emptyList()

    /**
     * This stays null until assigned, unlike the empty-list default above.
     */
    @b("current_time")
    var currentTime: Long? = null
}
