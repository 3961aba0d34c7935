/*
 * Gson maps an accept response onto this class: two integer fields, a nested client profile and
 * bonus-system data, each null when its key is missing.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName

data class AcceptResult(
    @SerializedName("need_profile")
    val needProfile: Int? = null,
    @SerializedName("client_profile")
    val clientProfile: AcceptedProfile? = null,
    @SerializedName("bonus_system")
    val bonusSystem: BonusSystem? = null,
    @SerializedName("accept_result")
    val acceptResult: Int? = null
)
