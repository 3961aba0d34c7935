/*
 * Holds one address from the geo service, filled by Gson from the JSON keys named in each
 * annotation. Both ResultsItem and ReverseItem embed it, and its coordinates are Double values.
 */
package kg.nambaway.client.data.network.response.geo

import com.google.gson.annotations.SerializedName

data class ReverseAddress(

	@field:SerializedName("city")
	var city: String? = null,

	@field:SerializedName("housing")
	var housing: String? = null,

	@field:SerializedName("porch")
	var porch: String? = null,

	@field:SerializedName("street")
	var street: String? = null,

	@field:SerializedName("lon")
	var lon: Double? = null,

	@field:SerializedName("label")
	var label: String? = null,

	@field:SerializedName("house")
	var house: String? = null,

	@field:SerializedName("lat")
	var lat: Double? = null,
)
