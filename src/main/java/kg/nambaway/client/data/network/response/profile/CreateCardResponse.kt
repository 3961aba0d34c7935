package kg.nambaway.client.data.network.response.profile

import kg.nambaway.client.data.network.response.base.BaseResponse
import v.i.c.j0.b

class CreateCardResponse : BaseResponse() {

    @b("current_time")
    var currentTime: String? = null

    /**
     * Unlike the other responses, both fields have public setters.
     */
    @b("result")
    var result: CreateCardResult? = null

    /**
     * Both fields are nullable; check orderId and url before use.
     */
    class CreateCardResult {

        @b("orderId")
        var orderId: String? = null

        @b("url")
        var url: String? = null
    }
}
