/*
 * Gson response that adds an optional referral list result and a server time to the BaseResponse
 * fields.
 */
package kg.nambaway.client.data.network.response.tenant

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.network.response.base.BaseResponse

class ReferralListResponse : BaseResponse() {

    @SerializedName("result")
    var result: ReferralListResult? = null

    /**
     * Read as a string here, while other responses read current_time as an Int or a Long.
     */
    @SerializedName("current_time")
    var currentTime: String? = null
}
