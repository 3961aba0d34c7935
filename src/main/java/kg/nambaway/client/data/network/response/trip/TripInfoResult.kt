/*
 * Gson maps a trip-info JSON response onto TripInfoResult, nesting client, car, worker, point,
 * segment and option objects. @SerializedName binds the snake_case keys to camelCase properties,
 * and the unannotated options field must arrive under the key "options". Every parameter has a
 * default, so absent keys leave those values in place.
 */
package kg.nambaway.client.data.network.response.trip

import com.google.gson.annotations.SerializedName

/**
 * Seat counts arrive with mixed types. totalCountOfSeats is a String that defaults to "0", while
 * occupiedSeats is an Int. Getting free seats needs a parse first: "12" minus 5 gives 7.
 * predvDistance and predvTime are Any?, so their runtime type follows the JSON value.
 */
data class TripInfoResult(
    @SerializedName("predv_distance")
    val predvDistance: Any? = null,
    val options: List<TripOptionsItem> = listOf(),
    @SerializedName("trip_id")
    val tripId: String = "",
    @SerializedName("total_count_of_seats")
    val totalCountOfSeats: String = "0",
    @SerializedName("occupied_seats")
    val occupiedSeats: Int = 0,
    @SerializedName("client_info")
    val clientInfo: ClientInfo? = null,
    @SerializedName("route_line")
    val routeLine: List<List<Double>>? = listOf(),
    @SerializedName("points")
    val points: List<TripPointItem> = listOf(),
    @SerializedName("segments")
    val segments: List<SegmentsItem> = listOf(),
    @SerializedName("trip_number")
    val tripNumber: String = "",
    @SerializedName("status_id")
    val statusId: String = "",
    @SerializedName("car")
    val car: TripCarResponse? = null,
    @SerializedName("comment")
    val comment: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("predv_time")
    val predvTime: Any? = null,
    @SerializedName("worker")
    val worker: Worker? = null,
    @SerializedName("departure_time")
    val departureTime: Long = 0,
    @SerializedName("city_id")
    val cityId: String = "0"
)
