/*
 * Wraps the cost_result object, which stays null when the key is missing.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName

data class GetCostResult(

	@SerializedName("cost_result")
	var costResult: CostResult? = null
)
