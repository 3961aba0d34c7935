/*
 * Response envelope carrying the server time and a ProvidersSectionResult.
 */
package kg.nambaway.client.data.network.response.shop

import kg.nambaway.client.data.network.response.base.BaseResponse
import com.google.gson.annotations.SerializedName

class ProviderSectionResponse : BaseResponse() {

    @SerializedName("current_time")
    var currentTime: Long? = null

    /**
     * Has no SerializedName, so under default naming Gson matches the JSON key named result.
     */
    var result: ProvidersSectionResult? = null
}
