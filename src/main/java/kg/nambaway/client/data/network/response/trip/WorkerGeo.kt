/*
 * Holds a worker's position readings; only parkingId is numeric, and it stays 0 when missing.
 */
package kg.nambaway.client.data.network.response.trip

import com.google.gson.annotations.SerializedName

data class WorkerGeo(
    @SerializedName("parking_id") val parkingId: Int = 0,
    val lat: String? = null,
    val lon: String? = null,
    val degree: String? = null,
    val speed: String? = null,
    val accuracy: String? = null
)
