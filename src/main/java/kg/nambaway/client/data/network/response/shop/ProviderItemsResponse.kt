/*
 * Response envelope that adds the server time and a ProviderItems result to BaseResponse.
 */
package kg.nambaway.client.data.network.response.shop

import kg.nambaway.client.data.network.response.base.BaseResponse
import com.google.gson.annotations.SerializedName

class ProviderItemsResponse : BaseResponse() {
    @SerializedName("current_time") var currentTime: Long? = null
    /**
     * Stays null when the JSON has no result key.
     */
    @SerializedName("result") var result: ProviderItems? = null
}
