/*
 * Gson response that adds an optional Time result to the BaseResponse fields.
 */
package kg.nambaway.client.data.network.response.tenant

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.network.response.base.BaseResponse

class PingResponse : BaseResponse() {

    @SerializedName("result")
    var result: Time? = null

    /**
     * Appends the result's own toString, or "null" when it is unset, and leaves out the
     * BaseResponse fields.
     */
    override fun toString(): String = buildString {
        append("PingResponse(result=")
        append(result)
        append(')')
    }
}
