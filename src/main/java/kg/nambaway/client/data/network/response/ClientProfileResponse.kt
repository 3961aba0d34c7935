/*
 * Gson wrapper for the client profile, which sits one level down inside ClientProfileResult.
 */
package kg.nambaway.client.data.network.response

import kg.nambaway.client.data.network.response.base.BaseResponse
import com.google.gson.annotations.SerializedName

class ClientProfileResponse : BaseResponse() {

    @SerializedName("result")
    var result: ClientProfileResult? = null

    /**
     * Kept as a String, unlike the Long current_time in the address history and own address
     * responses.
     */
    @SerializedName("current_time")
    var currentTime: String? = null

    override fun toString(): String {
        return "ClientProfileResponse(result=$result, currentTime=$currentTime)"
    }
}
