/*
 * Gson model wrapping the referral_system array; it stays an empty list when the key is absent.
 */
package kg.nambaway.client.data.network.response.tenant

import com.google.gson.annotations.SerializedName

data class ReferralListResult(
    @SerializedName("referral_system")
    val referralSystem: List<ReferralSystemItem> = listOf()
)
