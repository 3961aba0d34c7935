package kg.nambaway.client.data.network.response.shop

import v.i.c.j0.b

/**
 * Mutable fields in a data class: changing one changes equals and hashCode.
 */
data class SectionsItem(
    @field:b("name") var name: String? = null,
    @field:b("id") var id: String? = null,
    @field:b("items") var items: List<ProductItem> = emptyList()
)
