/*
 * One booked trip leg filled by Gson; both lateinit points throw if read when their JSON key was
 * absent.
 */
package kg.nambaway.client.data.network.response.trip

import com.google.gson.annotations.SerializedName

class ClientSegment {
    @SerializedName("end_point")
    lateinit var endPoint: TripPointItem

    @SerializedName("id")
    var id: Int = 0
        private set

    @SerializedName("start_point")
    lateinit var startPoint: TripPointItem

    @SerializedName("summary_cost")
    var summaryCost: Int = 0
        private set
}
