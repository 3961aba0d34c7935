/*
 * Holds general route figures; distance and time default to 0.0 when missing, and routeLine is a
 * nested list of double lists, null when absent.
 */
package kg.nambaway.client.data.network.response

import com.google.gson.annotations.SerializedName

class General {

	@SerializedName("summary_distance")
	var summaryDistance: Double = 0.0

	@SerializedName("routeLine")
	var routeLine: List<List<Double>>? = null

	@SerializedName("summary_time")
	var summaryTime: Double = 0.0

    override fun toString(): String {
        return "General(summaryDistance=$summaryDistance, routeLine=$routeLine, summaryTime=$summaryTime)"
    }
}
