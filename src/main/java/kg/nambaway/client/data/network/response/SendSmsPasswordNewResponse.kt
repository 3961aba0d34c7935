/*
 * Response whose "result" key Gson maps to an AcceptResult, next to the fields of BaseResponse.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.network.response.base.BaseResponse

class SendSmsPasswordNewResponse : BaseResponse() {

    @SerializedName("result")
    var result: AcceptResult? = null
        private set
}
