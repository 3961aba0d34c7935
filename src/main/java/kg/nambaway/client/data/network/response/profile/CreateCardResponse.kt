/*
 * Holds a card-creation reply with a server time and a nested result made of an order id and a
 * URL.
 */
package kg.nambaway.client.data.network.response.profile

import kg.nambaway.client.data.network.response.base.BaseResponse
import com.google.gson.annotations.SerializedName

class CreateCardResponse : BaseResponse() {

    @SerializedName("current_time")
    var currentTime: String? = null

    @SerializedName("result")
    var result: CreateCardResult? = null

    /**
     * Both fields stay null when the server omits them.
     */
    class CreateCardResult {

        @SerializedName("orderId")
        var orderId: String? = null

        @SerializedName("url")
        var url: String? = null
    }
}
