/*
 * Order-rating response body: the base fields plus an optional result and a current_time number
 * read as Long.
 */
package kg.nambaway.client.data.network.response.order

import kg.nambaway.client.data.network.response.base.BaseResponse

import com.google.gson.annotations.SerializedName

class OrderRatingResponse: BaseResponse() {

    @SerializedName("result")
    var result: OrderRatingResult? = null
        private set

    @SerializedName("current_time")
    var currentTime: Long? = null
        private set

}
