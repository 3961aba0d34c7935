package kg.nambaway.client.data.network.response.shop

import kg.nambaway.client.data.network.response.base.BaseMeta
import v.i.c.j0.b

/**
 * list starts empty rather than null, while meta may be null.
 */
class ProviderNewsListResult(
    @field:b("meta") val meta: BaseMeta? = null,
    @field:b("list") val list: List<ProviderNewsItem> = emptyList()
)
