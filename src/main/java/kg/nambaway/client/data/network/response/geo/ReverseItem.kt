/*
 * Uses the same JSON keys as ResultsItem, but every field is declared non-null and has no default.
 */
package kg.nambaway.client.data.network.response.geo

import com.google.gson.annotations.SerializedName

data class ReverseItem(

	@field:SerializedName("address")
	var address: ReverseAddress,

	@field:SerializedName("distance")
	var distance: Double,

	@field:SerializedName("type")
	var type: String,
)
