package kg.nambaway.client.data.network.response.tenant.tariff

import v.i.c.j0.b

/**
 * All prices arrive as nullable Strings, so parse and null-check them before any arithmetic.
 */
class TariffArea(
    @b("second_min_price") val secondMinPrice: String? = null,
    @b("min_price") val minPrice: String? = null,
    @b("further_rates") val furtherRates: String? = null,
    @b("further_rates_unit") val furtherRatesUnit: String? = null,
    @b("further_rates_additional") val furtherRatesAdditional: String? = null,
    @b("planting_price") val plantingPrice: String? = null
)
