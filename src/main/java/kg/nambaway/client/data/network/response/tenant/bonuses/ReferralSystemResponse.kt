package kg.nambaway.client.data.network.response.tenant.bonuses

import kg.nambaway.client.data.network.response.base.BaseResponse
import v.i.c.j0.b

class ReferralSystemResponse : BaseResponse() {

    @b("current_time")
    var currentTime: String? = null
        private set

    /**
     * Here result is a bare nullable Int, not a wrapper object.
     */
    @b("result")
    var result: Int? = null
        private set
}
