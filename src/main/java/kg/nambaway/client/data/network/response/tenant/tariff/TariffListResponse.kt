/*
 * Envelope with a TariffResponse list and a Long currentTime; unlike its sibling responses,
 * neither field carries a SerializedName, and they default to an empty list and 0.
 */
package kg.nambaway.client.data.network.response.tenant.tariff

import kg.nambaway.client.data.network.response.base.BaseResponse

class TariffListResponse: BaseResponse() {

    val result: List<TariffResponse> = emptyList()

    var currentTime: Long = 0L
        private set

    override fun toString(): String {
        return "TariffListResponse(result=$result, currentTime=$currentTime)"
    }
}
