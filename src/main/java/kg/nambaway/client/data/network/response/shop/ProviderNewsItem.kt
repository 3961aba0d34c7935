package kg.nambaway.client.data.network.response.shop

import v.i.c.j0.b

/**
 * Plain class, so equality is by identity, not by field values.
 */
class ProviderNewsItem(
    @field:b("name") val name: String? = null,
    @field:b("logo") val logo: String? = null,
    @field:b("id") val id: String? = null,
    @field:b("active_from") val activeFrom: String? = null
)
