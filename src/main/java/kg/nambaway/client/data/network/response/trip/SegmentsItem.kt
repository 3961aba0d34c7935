/*
 * Describes one leg of a trip between two labelled points, with its cost and its count of busy
 * seats.
 */
package kg.nambaway.client.data.network.response.trip

import com.google.gson.annotations.SerializedName

/**
 * All fields are strings, numbers too, so parse them before any arithmetic; missing keys fall back
 * to "0", or to "A" and "B" for the labels.
 */
data class SegmentsItem(
    @SerializedName("end_point_label") val endPointLabel: String = "B",
    @SerializedName("cost") val cost: String = "0",
    @SerializedName("end_point_id") val endPointId: String = "0",
    @SerializedName("start_point_label") val startPointLabel: String = "A",
    @SerializedName("number_of_busy_seats") val numberOfBusySeats: String = "0",
    @SerializedName("start_point_id") val startPointId: String = "0",
    @SerializedName("segment_id") val segmentId: String = "0"
)
