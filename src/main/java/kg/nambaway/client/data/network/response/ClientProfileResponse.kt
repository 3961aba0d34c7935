package kg.nambaway.client.data.network.response

import kg.nambaway.client.data.network.response.base.BaseResponse
import v.i.c.j0.b

class ClientProfileResponse : BaseResponse() {

    @b("result")
    var result: ClientProfileResult? = null

    /**
     * This is a String here, while the other responses in this package use Long?.
     */
    @b("current_time")
    var currentTime: String? = null

    override fun toString(): String {
        return "ClientProfileResponse(result=$result, currentTime=$currentTime)"
    }
}
