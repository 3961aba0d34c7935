package kg.nambaway.client.data.network.response.order.price_offering

import v.i.c.j0.b

/**
 * Every parameter has a default, so a no-argument instance can be built. Only remainingTimeSec is
 * non-null and falls back to 0. orderPrice is held as text, not a number.
 */
data class OfferWorkerListResult (

    @b("offer_sec")
    val offerSec: Int? = null,

    @b("worker_second_name")
    val workerSecondName: String? = null,

    @b("distance")
    val distance: Int? = null,

    @b("worker_callsign")
    val workerCallSign: Int? = null,

    @b("worker_photo_url")
    val workerPhotoUrl: String? = null,

    @b("worker_name")
    val workerName: String? = null,

    @b("rating")
    val rating: Double? = null,

    @b("created_at")
    val createdAt: Int? = null,

    @b("order_price")
    val orderPrice: String? = null,

    @b("worker_response_uuid")
    val workerResponseUuid: String? = null,

    @b("remaining_time_sec")
    val remainingTimeSec: Int = 0,

    @b("ttl")
    val ttl: Int? = null,

    @b("worker_id")
    val workerId: String? = null,

    @b("worker_last_name")
    val workerLastName: String? = null,

    @b("car_info")
    val carInfo: String? = null,

    @b("time_to_client")
    val timeToClient: Int? = null
)
