package kg.nambaway.client.data.network.response.shop

import kg.nambaway.client.data.network.response.base.BaseMeta
import v.i.c.j0.b

/**
 * Data class whose items start empty and whose meta may be null.
 */
data class ProvidersResult(
    @field:b("meta")
    val meta: BaseMeta? = null,

    @field:b("items")
    val items: List<ProviderItem> = emptyList()
)
