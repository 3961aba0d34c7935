/*
 * Describes a distance-matrix reply through its query fields, a version string and a timestamp.
 * Each is null when absent.
 */
package kg.nambaway.client.data.network.response.geo

import com.google.gson.annotations.SerializedName

data class DistanceMatrix(
    @field:SerializedName("query") val query: DistanceMatrixQuery? = null,
    @field:SerializedName("version") val version: String? = null,
    @field:SerializedName("timestamp") val timestamp: Long? = null
)
