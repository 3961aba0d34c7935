/*
 * Gson wrapper listing the client's saved addresses as ClientOwnAddressItem entries, empty by
 * default, plus a nullable server time.
 */
package kg.nambaway.client.data.network.response

import kg.nambaway.client.data.network.response.base.BaseResponse
import com.google.gson.annotations.SerializedName

class ClientOwnAddressResponse : BaseResponse() {

    @SerializedName("result")
    var result: List<ClientOwnAddressItem> = emptyList()

    @SerializedName("current_time")
    var currentTime: Long? = null
}
