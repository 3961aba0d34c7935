/*
 * The add-client-to-trip reply carries the BaseResponse fields plus a nullable result that only
 * Gson's reflection sets.
 */
package kg.nambaway.client.data.network.response.trip

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.network.response.base.BaseResponse

class AddClientToTripResponse : BaseResponse() {
    @SerializedName(value = "result")
    var result: AddClientToTripResult? = null
        private set
}
