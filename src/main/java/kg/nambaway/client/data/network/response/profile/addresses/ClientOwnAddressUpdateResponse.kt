package kg.nambaway.client.data.network.response.profile.addresses

import kg.nambaway.client.data.network.response.base.BaseResponse
import v.i.c.j0.b

class ClientOwnAddressUpdateResponse : BaseResponse() {

    /**
     * Long here, while the other responses use String for currentTime.
     */
    @b("current_time")
    var currentTime: Long? = null
        private set

    /**
     * Elements are untyped (Any).
     */
    @b("result")
    val result: List<Any> = emptyList()
        get() = field
}
