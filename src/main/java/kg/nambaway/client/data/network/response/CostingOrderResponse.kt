/*
 * Wraps a costing-order reply, adding a nullable result and a numeric current_time to the
 * BaseResponse fields; both stay null when absent.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.network.response.base.BaseResponse

class CostingOrderResponse : BaseResponse() {

	@SerializedName("result")
	var result: CostingOrderResult? = null

	@SerializedName("current_time")
	var currentTime: Long? = null

    override fun toString(): String {
        return "CostingOrderResponse(result=$result, currentTime=$currentTime)"
    }
}
