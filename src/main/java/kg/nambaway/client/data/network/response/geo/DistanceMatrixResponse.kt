/*
 * Geo response that holds the distance-matrix metadata and one duration and distance entry per
 * result. The entries default to an empty list.
 */
package kg.nambaway.client.data.network.response.geo

import com.google.gson.annotations.SerializedName
import kg.nambaway.client.data.network.response.base.BaseGeoResponse

class DistanceMatrixResponse : BaseGeoResponse() {
    @field:SerializedName("distancematrix")
    var distanceMatrix: DistanceMatrix? = null
        private set

    /**
     * The Kotlin property is named result, but it is read from the JSON key results.
     */
    @field:SerializedName("results")
    var result : List<DurationResultItem> = emptyList()

    override fun toString(): String {
        return "DistanceMatrixResponse(distanceMatrix=$distanceMatrix, result=$result)"
    }
}
