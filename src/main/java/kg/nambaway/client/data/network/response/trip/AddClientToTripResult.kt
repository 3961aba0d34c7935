/*
 * Carries the trip_client object, which stays null when the reply omits it.
 */
package kg.nambaway.client.data.network.response.trip

import com.google.gson.annotations.SerializedName

data class AddClientToTripResult(
    @SerializedName("trip_client") val tripClient: TripClient? = null
)
