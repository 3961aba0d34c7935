/*
 * Maps one passenger booking record of a trip from JSON through Gson. Every parameter has a
 * default, so Kotlin emits a no-argument constructor, and any key absent from the payload keeps
 * its default.
 */
package kg.nambaway.client.data.network.response.trip

import com.google.gson.annotations.SerializedName

data class TripClient(

    @field:SerializedName("client_passenger_id")
    val clientPassengerId: Any? = null,

    @field:SerializedName("trip_id")
    val tripId: String? = null,

    @field:SerializedName("is_active")
    val isActive: Int? = null,

    @field:SerializedName("count_of_reserved_seats")
    val countOfReservedSeats: String = "",

    @field:SerializedName("payment_status")
    val paymentStatus: String? = null,

    @field:SerializedName("created_at")
    val createdAt: Int? = null,

    @field:SerializedName("created_by")
    val createdBy: String? = null,

    @field:SerializedName("client_id")
    val clientId: String? = null,

    @field:SerializedName("updated_at")
    val updatedAt: Int? = null,

    @field:SerializedName("updated_by")
    val updatedBy: String? = null,

    @field:SerializedName("payment")
    val payment: String? = null,

    @field:SerializedName("updated_by_id")
    val updatedById: Int? = null,

    @field:SerializedName("id")
    val id: Int? = null,

    @field:SerializedName("created_by_id")
    val createdById: Int? = null,

    @field:SerializedName("segment_id")
    val segmentId: String? = null
)
