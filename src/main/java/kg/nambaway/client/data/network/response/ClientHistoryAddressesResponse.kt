/*
 * Gson wrapper for the client's address history, adding a result list and a server time to what
 * BaseResponse holds.
 */
package kg.nambaway.client.data.network.response

import kg.nambaway.client.data.network.response.base.BaseResponse
import com.google.gson.annotations.SerializedName

class ClientHistoryAddressesResponse : BaseResponse() {

    @SerializedName("result")
    val result: List<ClientHistoryResult> = emptyList()

    /**
     * Read here as a Long, whereas ClientProfileResponse reads current_time as a String.
     */
    @SerializedName("current_time")
    var currentTime : Long ?= null
        private set
}
