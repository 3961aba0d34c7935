package kg.nambaway.client.data.network.response.tenant.bonuses

import kg.nambaway.client.data.network.response.base.BaseResponse
import v.i.c.j0.b

class ActivateReferralSystemResponse : BaseResponse() {
    /**
     * Here currentTime is a String, unlike the Long in TariffGroupListResponse.
     */
    @b("current_time")
    var currentTime: String? = null
        private set
    @b("result")
    var result: ActivateReferralSystemResult? = null
        private set
}
