/*
 * Response envelope for a single provider news entry, with the server time and a
 * ProviderNewsResult.
 */
package kg.nambaway.client.data.network.response.shop

import kg.nambaway.client.data.network.response.base.BaseResponse
import com.google.gson.annotations.SerializedName

class ProviderNewsResponse : BaseResponse() {
    @SerializedName("current_time") var currentTime: Long? = null
        private set
    /**
     * Holds one entry, unlike ProviderNewsListResponse, which wraps a list.
     */
    @SerializedName("result") var result: ProviderNewsResult? = null
        private set
}
