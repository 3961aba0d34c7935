/*
 * Describes the tariff of an order: a type string, typed city and track data, untyped station and
 * airport data, a calculation point and an integer isDay.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName

data class TariffInfo(
    @SerializedName("tariffType")
    val tariffType: String? = null,
    @SerializedName("tariffDataCity")
    val tariffDataCity: TariffDataCity? = null,
    @SerializedName("tariffDataStation")
    val tariffDataStation: Any? = null,
    @SerializedName("tariffDataAirport")
    val tariffDataAirport: Any? = null,
    @SerializedName("tariffDataTrack")
    val tariffDataTrack: TariffDataTrack? = null,
    @SerializedName("calculationPoint")
    val calculationPoint: String? = null,
    @SerializedName("isDay")
    val isDay: Int? = null
) {
    /**
     * Replaces the generated data-class text so that printing or logging an instance never shows
     * its tariff fields.
     */
    override fun toString(): String {
        return "TariffInfo(hidden in response class)"
    }
}
