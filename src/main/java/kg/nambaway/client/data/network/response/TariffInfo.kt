/*
 * Gson-mapped tariff description: its type, city or track tariff data, calculation point and a
 * numeric day flag.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName

data class TariffInfo(
@SerializedName("tariffType")
var tariffType: String? = null,
@SerializedName("tariffDataCity")
var tariffDataCity: TariffDataCity? = null,
@SerializedName("tariffDataStation")
var tariffDataStation: Any? = null,
@SerializedName("tariffDataAirport")
var tariffDataAirport: Any? = null,
@SerializedName("tariffDataTrack")
var tariffDataTrack: TariffDataTrack? = null,
@SerializedName("calculationPoint")
var calculationPoint: String? = null,
@SerializedName("isDay")
var isDay: Int? = null
)
