/*
 * Authentication reply: the base response fields plus an accept-auth result object.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.network.response.base.BaseResponse

class AuthResponse : BaseResponse() {

    @SerializedName("result")
    var result: AcceptAuthResult? = null
        /**
         * Callers can only read this; Gson sets the field directly by reflection.
         */
        private set

}
