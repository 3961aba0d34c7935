package kg.nambaway.client.data.network.response.shop

import v.i.c.j0.b

/**
 * Data class, so equality and copy cover all seven fields. Lists start empty and the rest start
 * null.
 */
data class ProviderItemResult (

	@field:b("badge")
	val badge: String? = null,

	@field:b("types")
	val types: List<TypesItem> = emptyList(),

	@field:b("images")
	val images: List<String> = emptyList(),

	@field:b("name")
	val name: String? = null,

	@field:b("description")
	val description: String? = null,

	@field:b("id")
	val id: String? = null,

	@field:b("additive")
	val additive: List<AdditiveItem> = emptyList()
)
