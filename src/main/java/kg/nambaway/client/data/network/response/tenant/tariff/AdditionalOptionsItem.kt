package kg.nambaway.client.data.network.response.tenant.tariff

import v.i.c.j0.b

/**
 * Int ids default to 0 when absent, so 0 cannot be told from missing.
 */
class AdditionalOptionsItem(
    @b("tariff_type") val tariffType: String? = null,
    @b("tariff_id") val tariffId: Int = 0,
    val price: String? = null,
    val id: Int = 0,
    @b("additional_option_id") val additionalOptionId: Int = 0,
    val option: TariffOptionResponse? = null
)
