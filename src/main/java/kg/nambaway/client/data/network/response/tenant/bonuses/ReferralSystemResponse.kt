/*
 * Envelope whose result is a bare nullable Int rather than an object, with current_time kept as a
 * string; both stay null when their keys are missing.
 */
package kg.nambaway.client.data.network.response.tenant.bonuses

import kg.nambaway.client.data.network.response.base.BaseResponse
import com.google.gson.annotations.SerializedName

class ReferralSystemResponse : BaseResponse() {

    @SerializedName("current_time")
    var currentTime: String? = null
        private set

    @SerializedName("result")
    var result: Int? = null
        private set
}
