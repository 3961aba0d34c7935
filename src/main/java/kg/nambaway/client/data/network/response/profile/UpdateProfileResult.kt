/*
 * Carries the updated client profile and an integer update result, which stays 0 when the key is
 * absent.
 */
package kg.nambaway.client.data.network.response.profile

import kg.nambaway.client.data.network.response.order.ClientProfile
import com.google.gson.annotations.SerializedName

data class UpdateProfileResult(
    @SerializedName("client_profile") val clientProfile: ClientProfile? = null,
    @SerializedName("update_result") val updateResult: Int = 0,
)
