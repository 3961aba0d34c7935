/*
 * Reply to the SMS password step: the BaseResponse fields, an SmsPassResult under result, and the
 * server's current_time.
 */
package kg.nambaway.client.data.network.response.tenant

import kg.nambaway.client.data.network.response.base.BaseResponse
import com.google.gson.annotations.SerializedName

class SendSmsPasswordResponse : BaseResponse() {

    @SerializedName("result")
    val result: SmsPassResult? = null

    /**
     * Kept as a raw String here, while SettingsResponse reads the same key as a Long.
     */
    @SerializedName("current_time")
    val currentTime: String? = null

    override fun toString(): String {
        return "SendSmsPasswordResponse(smsPassResult=$result, currentTime=$currentTime)"
    }
}
