package kg.nambaway.client.data.network.response.shop

import kg.nambaway.client.data.network.response.base.BaseResponse
import v.i.c.j0.b

/**
 * Both fields start null and stay publicly settable, so callers must handle null.
 */
class ProviderItemsResponse : BaseResponse() {
    @b("current_time") var currentTime: Long? = null
    @b("result") var result: ProviderItems? = null
}
