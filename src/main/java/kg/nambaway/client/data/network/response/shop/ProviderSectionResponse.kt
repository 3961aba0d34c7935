package kg.nambaway.client.data.network.response.shop

import kg.nambaway.client.data.network.response.base.BaseResponse
import v.i.c.j0.b

/**
 * Both fields start null and are publicly writable, so read them null-safely.
 */
class ProviderSectionResponse : BaseResponse() {

    @b("current_time")
    var currentTime: Long? = null

    var result: ProvidersSectionResult? = null
}
