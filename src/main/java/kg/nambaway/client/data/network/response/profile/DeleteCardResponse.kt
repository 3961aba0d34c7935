package kg.nambaway.client.data.network.response.profile

import kg.nambaway.client.data.network.response.base.BaseResponse
import v.i.c.j0.b

class DeleteCardResponse : BaseResponse() {

    @b("current_time")
    var currentTime: String? = null
        private set

    /**
     * Nullable Boolean: null is a third state, separate from false.
     */
    @b("result")
    var result: Boolean? = null
        private set
}
