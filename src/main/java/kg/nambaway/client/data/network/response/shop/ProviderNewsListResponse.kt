/*
 * Response envelope for a provider's news list, carrying the server time and a
 * ProviderNewsListResult.
 */
package kg.nambaway.client.data.network.response.shop

import kg.nambaway.client.data.network.response.base.BaseResponse
import com.google.gson.annotations.SerializedName

class ProviderNewsListResponse : BaseResponse() {
    @SerializedName("current_time") var currentTime: Long? = null
        /**
         * The private setter stops Kotlin callers from reassigning the field, while Gson still
         * fills it by reflection.
         */
        private set
    @SerializedName("result") var result: ProviderNewsListResult? = null
        private set
}
