/*
 * Gives the payment state after a rejection for one segment and client; any key absent from the
 * JSON stays null.
 */
package kg.nambaway.client.data.network.response.trip

import com.google.gson.annotations.SerializedName

data class RejectTripResult(
    @SerializedName("payment_status") val paymentStatus: String? = null,
    @SerializedName("payment") val payment: String? = null,
    @SerializedName("segment_id") val segmentId: Int? = null,
    @SerializedName("client_id") val clientId: Int? = null
)
