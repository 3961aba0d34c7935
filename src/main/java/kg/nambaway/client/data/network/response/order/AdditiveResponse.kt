/*
 * Describes one order additive; its non-null defaults are an empty name and id and zero cost.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName

data class AdditiveResponse(

	@field:SerializedName("name")
	val name: String = "",

	@field:SerializedName("cost")
	val cost: Int = 0,

	@field:SerializedName("id")
	val id: String = ""
)
