/*
 * One worker's offer on an order, filled by Gson from the JSON keys named in the annotations:
 * worker identity, car, distance, price and timing.
 */
package kg.nambaway.client.data.network.response.order.price_offering

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can build it with no arguments; an absent key leaves
 * null, except remainingTimeSec, a primitive that stays 0 when absent or null. orderPrice arrives
 * as text.
 */
data class OfferWorkerListResult (

    @SerializedName("offer_sec")
    val offerSec: Int? = null,

    @SerializedName("worker_second_name")
    val workerSecondName: String? = null,

    @SerializedName("distance")
    val distance: Int? = null,

    @SerializedName("worker_callsign")
    val workerCallSign: Int? = null,

    @SerializedName("worker_photo_url")
    val workerPhotoUrl: String? = null,

    @SerializedName("worker_name")
    val workerName: String? = null,

    @SerializedName("rating")
    val rating: Double? = null,

    @SerializedName("created_at")
    val createdAt: Int? = null,

    @SerializedName("order_price")
    val orderPrice: String? = null,

    @SerializedName("worker_response_uuid")
    val workerResponseUuid: String? = null,

    @SerializedName("remaining_time_sec")
    val remainingTimeSec: Int = 0,

    @SerializedName("ttl")
    val ttl: Int? = null,

    @SerializedName("worker_id")
    val workerId: String? = null,

    @SerializedName("worker_last_name")
    val workerLastName: String? = null,

    @SerializedName("car_info")
    val carInfo: String? = null,

    @SerializedName("time_to_client")
    val timeToClient: Int? = null
)
