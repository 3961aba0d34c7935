/*
 * Describes a trip's worker; geo has no annotation, so Gson matches it by its field name.
 */
package kg.nambaway.client.data.network.response.trip

import com.google.gson.annotations.SerializedName

data class Worker(
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("average_rating") val averageRating: String? = null,
    val geo: WorkerGeo? = null
)
