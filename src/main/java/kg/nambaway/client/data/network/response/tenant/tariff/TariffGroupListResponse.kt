/*
 * Envelope that lists tariff groups, with current_time typed as a nullable Long.
 */
package kg.nambaway.client.data.network.response.tenant.tariff

import kg.nambaway.client.data.network.response.base.BaseResponse
import com.google.gson.annotations.SerializedName

class TariffGroupListResponse: BaseResponse() {
    @SerializedName("current_time")
    var currentTime: Long? = null
        private set
    @SerializedName("result")
    val result: List<TariffGroupListResult> = emptyList()
}
