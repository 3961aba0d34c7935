package kg.nambaway.client.data.network.response.shop

import v.i.c.j0.b

/**
 * Cost is a String and must be parsed before any arithmetic.
 */
data class AdditiveItem(
    @b("cost") val cost: String? = null,
    @b("name") val name: String? = null,
    @b("id") val id: String? = null,
)
