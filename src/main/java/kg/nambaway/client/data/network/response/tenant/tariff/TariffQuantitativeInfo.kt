/*
 * Per-unit pricing data: a unit name, a title and a unit price, all nullable strings.
 */
package kg.nambaway.client.data.network.response.tenant.tariff

import com.google.gson.annotations.SerializedName

class TariffQuantitativeInfo(
    @SerializedName("unit_name") val unitName: String? = null,
    val title: String? = null,
    @SerializedName("unit_price") val unitPrice: String? = null
)
