package kg.nambaway.client.data.network.response.shop

import kg.nambaway.client.data.network.response.base.BaseResponse
import v.i.c.j0.b

/**
 * Same shape as the list response, but result holds one ProviderNewsResult.
 */
class ProviderNewsResponse : BaseResponse() {
    @b("current_time") var currentTime: Long? = null
        private set
    @b("result") var result: ProviderNewsResult? = null
        private set
}
