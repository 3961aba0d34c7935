package kg.nambaway.client.data.network.response.shop

import v.i.c.j0.b

/**
 * sections is a var, so holders can replace the list after construction.
 */
data class ProviderItems(
    @field:b("sections")
    var sections: List<SectionsItem> = emptyList()
)
