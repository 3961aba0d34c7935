package kg.nambaway.client.data.network.response.tenant

import kg.nambaway.client.data.network.response.base.BaseResponse
import v.i.c.j0.b

/**
 * Private setter means outside code only reads result, which stays null unless filled.
 */
class TenantCityResult : BaseResponse() {

    @b("result")
    var result: TenantCityResponse? = null
        private set

    override fun toString(): String {
        return "TenantCityResult(result=$result)"
    }
}
