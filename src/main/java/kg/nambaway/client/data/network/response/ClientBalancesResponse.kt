/*
 * Client balances reply: the base response fields plus the server's current time and a nested
 * result.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.network.response.base.BaseResponse

class ClientBalancesResponse : BaseResponse() {
    /**
     * Kept as a raw string; it is not parsed into a time type here.
     */
    @SerializedName("current_time")
    var currentTime: String? = null

    @SerializedName("result")
    var result: ClientBalancesResult? = null
}
