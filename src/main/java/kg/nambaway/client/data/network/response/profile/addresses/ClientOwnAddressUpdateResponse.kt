/*
 * Holds an own-address update reply, with the server time as a Long rather than a String and an
 * untyped result list.
 */
package kg.nambaway.client.data.network.response.profile.addresses

import kg.nambaway.client.data.network.response.base.BaseResponse
import com.google.gson.annotations.SerializedName

class ClientOwnAddressUpdateResponse : BaseResponse() {

    @SerializedName("current_time")
    var currentTime: Long? = null
        private set

    @SerializedName("result")
    val result: List<Any> = emptyList()
        get() = field
}
