/*
 * Gson-mapped order client: phone and numeric id, both nullable.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName

data class Client(

	@SerializedName("phone")
	val phone: String? = null,

	@SerializedName("id")
	val id: Int? = null
)
