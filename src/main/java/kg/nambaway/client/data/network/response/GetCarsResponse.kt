/*
 * Carries a cars result; result is lateinit, so reading it, or calling toString, throws
 * UninitializedPropertyAccessException when the JSON lacks result.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.network.response.base.BaseResponse

class GetCarsResponse : BaseResponse() {

	@SerializedName("result")
	lateinit var result: GetCarsResult

	@SerializedName("current_time")
	var currentTime: Long? = null

    override fun toString(): String {
        return "GetCarsResponse(result=$result, currentTime=$currentTime)"
    }
}
