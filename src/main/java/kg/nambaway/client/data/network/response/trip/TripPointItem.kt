/*
 * Holds one stop of a trip as Gson parses it from snake_case JSON keys; since every parameter has
 * a default, any key missing from the JSON keeps the empty id or null.
 */
package kg.nambaway.client.data.network.response.trip

import com.google.gson.annotations.SerializedName

data class TripPointItem(
    @SerializedName("point_id") val pointId: String = "",
    @SerializedName("trip_id") val tripId: String = "",
    @SerializedName("arrival_time") val arrivalTime: String? = null,
    @SerializedName("apt") val apt: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("housing") val housing: String? = null,
    @SerializedName("porch") val porch: String? = null,
    @SerializedName("lon") val lon: String? = null,
    @SerializedName("label") val label: String? = null,
    @SerializedName("house") val house: String? = null,
    @SerializedName("street") val street: String? = null,
    @SerializedName("comment") val comment: String? = null,
    @SerializedName("departure_time") val departureTime: String? = null,
    @SerializedName("lat") val lat: String? = null,
    @SerializedName("city_id") val cityId: String? = null
)
