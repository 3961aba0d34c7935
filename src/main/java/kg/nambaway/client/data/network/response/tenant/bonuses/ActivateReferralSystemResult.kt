/*
 * Payload with a code string and an is_activate value typed as a nullable Int rather than a
 * Boolean.
 */
package kg.nambaway.client.data.network.response.tenant.bonuses

import com.google.gson.annotations.SerializedName

class ActivateReferralSystemResult(
    @SerializedName("code") val code: String? = null,
    @SerializedName("is_activate") val isActivate: Int? = null
)
