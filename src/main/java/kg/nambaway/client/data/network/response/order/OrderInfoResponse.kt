/*
 * Adds order info and the server's time to the fields of BaseResponse.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.network.response.base.BaseResponse

class OrderInfoResponse : BaseResponse() {
    /**
     * The private setters mean only Gson, which writes fields by reflection, fills these; callers
     * can only read them.
     */
    @SerializedName("result")
    var result: OrderInfoResult? = null
        private set

    @SerializedName("current_time")
    var currentTime: Long? = null
        private set
}
