/*
 * Envelope with the server's current_time kept as unparsed text and an
 * ActivateReferralSystemResult payload.
 */
package kg.nambaway.client.data.network.response.tenant.bonuses

import kg.nambaway.client.data.network.response.base.BaseResponse
import com.google.gson.annotations.SerializedName

class ActivateReferralSystemResponse : BaseResponse() {
    /**
     * This is a String here, while TariffGroupListResponse types current_time as Long.
     */
    @SerializedName("current_time")
    var currentTime: String? = null
        private set
    @SerializedName("result")
    var result: ActivateReferralSystemResult? = null
        private set
}
