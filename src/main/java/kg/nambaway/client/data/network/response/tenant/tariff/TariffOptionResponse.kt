package kg.nambaway.client.data.network.response.tenant.tariff

import v.i.c.j0.b

class TariffOptionResponse(
    @b("max_quantity") val maxQuantity: Int = 1,
    val name: String? = null,
    val logo: String? = null,
    @b("option_id") val optionId: Int? = null
)
