package kg.nambaway.client.data.network.response.tenant.tariff

import v.i.c.j0.b

/**
 * Like TariffArea prices, unitPrice is a String and needs parsing before computing totals.
 */
class TariffQuantitativeInfo(
    @b("unit_name") val unitName: String? = null,
    val title: String? = null,
    @b("unit_price") val unitPrice: String? = null
)
