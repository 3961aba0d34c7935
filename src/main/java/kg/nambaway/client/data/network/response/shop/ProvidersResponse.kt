package kg.nambaway.client.data.network.response.shop

import kg.nambaway.client.data.network.response.base.BaseResponse
import v.i.c.j0.b

/**
 * currentTime is a non-null Long starting at 0, so it is never null.
 */
class ProvidersResponse : BaseResponse() {

    @b("current_time")
    var currentTime: Long = 0
        private set

    @b("result")
    var result: ProvidersResult? = null
        private set
}
