package kg.nambaway.client.data.network.response.shop

import v.i.c.j0.b

/**
 * Mutable data class: equals and hashCode read the current fields. Changing a field after adding
 * the item to a hash set or map breaks lookups.
 */
data class ProductItem(
    @b("badge") var badge: String? = null,
    @b("images") var images: List<String> = emptyList(),
    @b("type_name") var typeName: String? = null,
    @b("name") var name: String? = null,
    @b("badge_id") var badgeId: String? = null,
    @b("description") var description: String? = null,
    @b("provider_id") var providerId: String? = null,
    @b("id") var id: String? = null,
    @b("type_description") var typeDescription: String? = null,
    @b("type_cost") var typeCost: String? = null,
    @b("type_const_discount") var typeCostDiscount: String? = null,
)
