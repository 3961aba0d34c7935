/*
 * Models the reply to adding a review as BaseResponse fields plus the current time and a result
 * object.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.network.response.base.BaseResponse

class AddReviewResponse : BaseResponse() {

    @field:SerializedName("current_time")
    var currentTime: Long? = null
        /**
         * Private setters leave Gson, which writes fields directly, as the one source of these
         * values.
         */
        private set

    @field:SerializedName("result")
    var result: AddReviewResult? = null
        private set
}
