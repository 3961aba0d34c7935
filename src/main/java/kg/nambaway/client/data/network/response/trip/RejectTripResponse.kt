/*
 * The reply to rejecting a trip has the BaseResponse fields plus a result and the server's
 * current_time, both null when absent.
 */
package kg.nambaway.client.data.network.response.trip

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.network.response.base.BaseResponse

class RejectTripResponse : BaseResponse() {

    @SerializedName("result")
    var result: RejectTripResult? = null
        private set

    @SerializedName("current_time")
    var currentTime: Int? = null
        private set
}
