/*
 * Response envelope carrying the server time and a ProvidersResult, both read-only outside Gson.
 */
package kg.nambaway.client.data.network.response.shop

import kg.nambaway.client.data.network.response.base.BaseResponse
import com.google.gson.annotations.SerializedName

class ProvidersResponse : BaseResponse() {

    /**
     * A primitive Long, so a missing key leaves it at 0 rather than null.
     */
    @SerializedName("current_time")
    var currentTime: Long = 0
        private set

    @SerializedName("result")
    var result: ProvidersResult? = null
        private set
}
