/*
 * Gson response that adds a current_time integer and a callback result to the BaseResponse fields.
 */
package kg.nambaway.client.data.network.response.tenant

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.network.response.base.BaseResponse

class CallbackToWorkerResponse : BaseResponse() {

    @SerializedName("current_time")
    var currentTime: Int? = null
        /**
         * The private setter stops other Kotlin code from changing the value, while Gson writes
         * the backing field directly.
         */
        private set

    @SerializedName("result")
    var result: CallbackToWorkerResult? = null
        private set

}
