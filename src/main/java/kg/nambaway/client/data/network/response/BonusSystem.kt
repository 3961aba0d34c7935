/*
 * Immutable Gson model of a bonus system: name, integer active flag and id.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName

data class BonusSystem(

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("active")
	val active: Int? = null,

	@field:SerializedName("id")
	val id: Int? = null
)
