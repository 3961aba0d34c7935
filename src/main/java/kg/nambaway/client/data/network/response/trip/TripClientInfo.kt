/*
 * Carries passenger name and payment details attached to a trip, filled by Gson; every field is
 * nullable and defaults to null.
 */
package kg.nambaway.client.data.network.response.trip

import com.google.gson.annotations.SerializedName

class TripClientInfo(

    @field:SerializedName("passenger")
    val passenger: Any? = null,

    @field:SerializedName("payment_status")
    val paymentStatus: String? = null,

    @field:SerializedName("passenger_last_name")
    val passengerLastName: String? = null,

    @field:SerializedName("payment")
    val payment: String? = null,

    @field:SerializedName("seats")
    val seats: String? = null,

    @field:SerializedName("passenger_name")
    val passengerName: String? = null,

    @field:SerializedName("passenger_second_name")
    val passengerSecondName: String? = null
)
