/*
 * Carries a cost reply with a nullable GetCostResult, and here current_time is read as a string
 * rather than a Long.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.network.response.base.BaseResponse

class GetCostResponse : BaseResponse() {

	@SerializedName("result")
	var result: GetCostResult? = null

	@SerializedName("current_time")
	var currentTime: String? = null
}
