/*
 * Carries a provider result plus the server's current time, both set by Gson, with private setters
 * keeping them read-only elsewhere.
 */
package kg.nambaway.client.data.network.response.shop

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.network.response.base.BaseResponse

class ProviderItemResponse : BaseResponse() {
    @SerializedName("result")
    var result: ProviderItemResult? = null
        private set
    @SerializedName("current_time")
    var currentTime: Long = 0L
        private set
}
