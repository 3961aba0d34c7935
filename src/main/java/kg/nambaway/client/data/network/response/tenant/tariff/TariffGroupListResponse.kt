package kg.nambaway.client.data.network.response.tenant.tariff

import kg.nambaway.client.data.network.response.base.BaseResponse
import v.i.c.j0.b

class TariffGroupListResponse: BaseResponse() {
    @b("current_time")
    var currentTime: Long? = null
        private set
    @b("result")
    val result: List<TariffGroupListResult> = emptyList()
}
