/*
 * Gson model of one provider item, holding text fields, image URLs and nested type and additive
 * lists.
 */
package kg.nambaway.client.data.network.response.shop

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and a missing JSON key keeps
 * its default, such as an empty list.
 */
data class ProviderItemResult (

	@field:SerializedName("badge")
	val badge: String? = null,

	@field:SerializedName("types")
	val types: List<TypesItem> = emptyList(),

	@field:SerializedName("images")
	val images: List<String> = emptyList(),

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("description")
	val description: String? = null,

	@field:SerializedName("id")
	val id: String? = null,

	@field:SerializedName("additive")
	val additive: List<AdditiveItem> = emptyList()
)
