package kg.nambaway.client.data.network.response.tenant.tariff

import v.i.c.j0.b

data class ChildTariffGroup(
    @b("parent_id") val parentId: String = "",
    @b("tariff_group_id") val tariffGroupId: Int? = null,
    @b("name") val name: String? = null,
    @b("logo") val logo: String? = null,
    @b("description") val description: String = ""
)
