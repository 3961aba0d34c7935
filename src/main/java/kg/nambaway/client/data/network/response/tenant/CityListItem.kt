/*
 * Describes one city in the tenant city list: its name, id, phone, currency with minor unit,
 * coordinates stored as strings, and a reception area.
 */
package kg.nambaway.client.data.network.response.tenant

import com.google.gson.annotations.SerializedName

data class CityListItem(
        @field:SerializedName("city_lat")
        var cityLat: String = "",
        @field:SerializedName("city_name")
        var cityName: String = "",
        @field:SerializedName("phone")
        var phone: String = "",
        @field:SerializedName("currency")
        var currency: String = "",
        @field:SerializedName("minor_unit")
        var minorUnit: Int = 0,
        @field:SerializedName("city_lon")
        var cityLon: String = "",
        @field:SerializedName("city_id")
        var cityId: String = "",
        @field:SerializedName("city_reseption_area")
        var cityReseptionArea: List<List<Float>> = listOf()
)
