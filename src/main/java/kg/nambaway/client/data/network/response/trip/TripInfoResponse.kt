/*
 * Extends BaseResponse with the server's current time and a trip result.
 */
package kg.nambaway.client.data.network.response.trip

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.network.response.base.BaseResponse

class TripInfoResponse : BaseResponse() {

    @field:SerializedName("current_time")
    var currentTime: Long = 0
        /**
         * The private setters leave these values to Gson, which writes the fields by reflection.
         */
        private set

    @field:SerializedName("result")
    var result: TripInfoResult? = null
        private set
}
