/*
 * Payload of an SMS password check, read by Gson inside SendSmsPasswordResponse.
 */
package kg.nambaway.client.data.network.response.tenant

import kg.nambaway.client.data.network.response.order.ClientProfile
import com.google.gson.annotations.SerializedName

class SmsPassResult {
    @SerializedName("need_profile")
    val needProfile: Int? = null

    /**
     * The only var in this class, so callers can replace the profile after parsing.
     */
    @SerializedName("client_profile")
    var clientProfile: ClientProfile? = null

    @SerializedName("bonus_system")
    val bonusSystem: SendSmsBonusSystem? = null

    /**
     * A non-null Int defaulting to 0, unlike the nullable needProfile, so a missing key reads as
     * 0.
     */
    @SerializedName("accept_result")
    val acceptResult: Int = 0

    override fun toString(): String {
        return "SmsPassResult(needProfile=$needProfile, clientProfile=$clientProfile, bonusSystem=$bonusSystem, acceptResult=$acceptResult)"
    }
}
