/*
 * Holds a card-deletion reply whose result is a nullable flag, so null also covers a missing or
 * null field.
 */
package kg.nambaway.client.data.network.response.profile

import kg.nambaway.client.data.network.response.base.BaseResponse
import com.google.gson.annotations.SerializedName

class DeleteCardResponse : BaseResponse() {

    @SerializedName("current_time")
    var currentTime: String? = null
        private set

    @SerializedName("result")
    var result: Boolean? = null
        private set
}
