package kg.nambaway.client.data.network.response.shop

import kg.nambaway.client.data.network.response.base.BaseResponse
import v.i.c.j0.b

/**
 * Private setters let outside code read both fields but never assign them.
 */
class ProviderNewsListResponse : BaseResponse() {
    @b("current_time") var currentTime: Long? = null
        private set
    @b("result") var result: ProviderNewsListResult? = null
        private set
}
