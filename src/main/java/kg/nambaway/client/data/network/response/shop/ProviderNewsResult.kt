package kg.nambaway.client.data.network.response.shop

import v.i.c.j0.b

/**
 * Adds description beyond ProviderNewsItem. activeFrom stays an unparsed String here.
 */
class ProviderNewsResult(
    @field:b("name") val name: String? = null,
    @field:b("logo") val logo: String? = null,
    @field:b("description") val description: String? = null,
    @field:b("id") val id: String? = null,
    @field:b("active_from") val activeFrom: String? = null
)
