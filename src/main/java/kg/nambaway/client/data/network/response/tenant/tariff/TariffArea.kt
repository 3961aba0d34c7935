/*
 * Pricing figures for a tariff area: two minimum prices, further rates with their unit and an
 * additional rate, and a planting price.
 */
package kg.nambaway.client.data.network.response.tenant.tariff

import com.google.gson.annotations.SerializedName

/**
 * Every amount is a nullable String, so callers must parse any numbers themselves and handle null
 * or non-numeric text.
 */
class TariffArea(
    @SerializedName("second_min_price") val secondMinPrice: String? = null,
    @SerializedName("min_price") val minPrice: String? = null,
    @SerializedName("further_rates") val furtherRates: String? = null,
    @SerializedName("further_rates_unit") val furtherRatesUnit: String? = null,
    @SerializedName("further_rates_additional") val furtherRatesAdditional: String? = null,
    @SerializedName("planting_price") val plantingPrice: String? = null
)
