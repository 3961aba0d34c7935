package kg.nambaway.client.data.network.response.profile

import kg.nambaway.client.data.network.response.base.BaseResponse
import v.i.c.j0.b

class CheckBankCardResponse : BaseResponse() {

    @b("current_time")
    var currentTime: String? = null
        private set

    /**
     * Typed as Any?, so callers must check the runtime type before using it.
     */
    @b("result")
    var result: Any? = null
        private set
}
