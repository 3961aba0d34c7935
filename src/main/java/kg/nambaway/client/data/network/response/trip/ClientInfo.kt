/*
 * Holds one client's booking on a trip as filled by Gson. The private setters leave assignment to
 * its reflection.
 */
package kg.nambaway.client.data.network.response.trip

import com.google.gson.annotations.SerializedName

class ClientInfo {
    var comment: String? = null
        private set

    /**
     * Gson fills these Any fields with whatever JSON type arrives, so readers must check the type
     * before using a value.
     */
    @SerializedName("passenger")
    var passenger: Any? = null
        private set

    @SerializedName("passenger_last_name")
    var passengerLastName: Any? = null
        private set

    @SerializedName("passenger_name")
    var passengerName: Any? = null
        private set

    @SerializedName("passenger_second_name")
    var passengerSecondName: Any? = null
        private set

    @SerializedName("payment")
    var payment: String? = null
        private set

    @SerializedName("payment_status")
    var paymentStatus: String? = null
        private set

    /**
     * Reading this throws UninitializedPropertyAccessException if the JSON had no segment key.
     */
    @SerializedName("segment")
    lateinit var segment: ClientSegment

    @SerializedName("seats")
    var seats: String? = null
        private set

    @SerializedName("tariff")
    var tariff: SegmentTariffItem? = null
        private set

    val options: List<TripOptionsItem> = emptyList()
}
