/*
 * Describes one trip read by Gson, nesting the car, client details and a list of points; absent
 * keys keep the defaults below.
 */
package kg.nambaway.client.data.network.response.trip

import com.google.gson.annotations.SerializedName

data class TripInfoItem(

    @field:SerializedName("trip_id")
    val tripId: String = "",

    @field:SerializedName("trip_number")
    val tripNumber: String = "",

    @field:SerializedName("departure_time")
    val departureTime: Long = 0,

    @field:SerializedName("total_count_of_seats")
    val totalCountOfSeats: String = "",

    @field:SerializedName("status_id")
    val statusId: String = "",

    @field:SerializedName("car")
    val car: TripCarResponse? = null,

    @field:SerializedName("points")
    val points: List<TripPointItem> = emptyList(),

    @field:SerializedName("occupied_seats")
    val occupiedSeats: Int = 0,

    @field:SerializedName("client_info")
    val clientInfo: TripClientInfo? = null
)
