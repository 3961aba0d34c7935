/*
 * Wraps a list of trips with the server's current time; Gson fills both through reflection.
 */
package kg.nambaway.client.data.network.response.trip

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.network.response.base.BaseResponse

class TripsListResponse : BaseResponse() {
    @SerializedName("current_time")
    var currentTime: Long? = null
        private set

    @SerializedName("result")
    val result: List<TripInfoItem> = emptyList()
}
