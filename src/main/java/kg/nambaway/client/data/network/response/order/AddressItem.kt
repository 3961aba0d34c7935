/*
 * Holds one order address as parsed by Gson. Phone, lat and lon are non-null strings that default
 * to empty, while the other text fields may be null.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName

data class AddressItem(

	@field:SerializedName("confirmation_code")
	val confirmationCode: Any? = null,

	@field:SerializedName("label")
	val label: String? = null,

	@field:SerializedName("city")
	val city: String? = null,

	@field:SerializedName("phone")
	val phone: String = "",

	@field:SerializedName("street")
	val street: String? = null,

	@field:SerializedName("lon")
	val lon: String = "",

	@field:SerializedName("comment")
	val comment: String? = null,

	@field:SerializedName("house")
	val house: String? = null,

	@field:SerializedName("housing")
	val housing: String? = null,

	@field:SerializedName("lat")
	val lat: String = "",

	@field:SerializedName("porch")
	val porch: String? = null
)
