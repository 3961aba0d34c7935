/*
 * Carries a route as a list of numeric coordinate lists, plus distance and time kept as strings.
 */
package kg.nambaway.client.data.network.response.order

import com.google.gson.annotations.SerializedName

data class RouteInfo(
    @SerializedName("route")
    val route: List<List<Double>>? = null,
    @SerializedName("distance")
    val distance: String? = null,
    @SerializedName("time")
    val time: String? = null
)
