/*
 * Gson maps each search result entry from JSON; every field is nullable with a null default, so
 * absent keys stay null.
 */
package kg.nambaway.client.data.network.response.geo

import com.google.gson.annotations.SerializedName

data class ResultsItem(

	@field:SerializedName("address")
	var address: ReverseAddress? = null,

	@field:SerializedName("distance")
	var distance: Double? = null,

	@field:SerializedName("type")
	var type: String? = null,
)
