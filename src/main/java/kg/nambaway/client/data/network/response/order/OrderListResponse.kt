/*
 * Order-list response: the base fields plus an optional result.
 */
package kg.nambaway.client.data.network.response.order

import kg.nambaway.client.data.network.response.base.BaseResponse

import com.google.gson.annotations.SerializedName

class OrderListResponse: BaseResponse(){

    @SerializedName("result")
    var result: OrderListResult? = null
        /**
         * Gson writes the field directly; only other callers are read-only.
         */
        private set

    override fun toString(): String = "OrderListResponse(result=$result)"

}
