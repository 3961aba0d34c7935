/*
 * Duration and distance for one result id, read as integers from JSON. Each is null when missing.
 */
package kg.nambaway.client.data.network.response.geo

import com.google.gson.annotations.SerializedName

data class DurationResultItem(
    @field:SerializedName("duration") val duration: Int? = null,
    @field:SerializedName("distance") val distance: Int? = null,
    @field:SerializedName("id") val id: Int? = null
)
