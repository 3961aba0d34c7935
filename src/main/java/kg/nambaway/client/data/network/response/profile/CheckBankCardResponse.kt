/*
 * Holds a bank-card check reply with a server time and an untyped result that callers must inspect
 * themselves.
 */
package kg.nambaway.client.data.network.response.profile

import kg.nambaway.client.data.network.response.base.BaseResponse
import com.google.gson.annotations.SerializedName

class CheckBankCardResponse : BaseResponse() {

    @SerializedName("current_time")
    var currentTime: String? = null
        private set

    @SerializedName("result")
    var result: Any? = null
        private set
}
