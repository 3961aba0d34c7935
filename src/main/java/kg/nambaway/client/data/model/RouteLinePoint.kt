/*
 * Records a route point's coordinates and position, each nullable and null by default.
 */
package kg.nambaway.client.data.model

/**
 * All three are private, readable only through toString.
 */
class RouteLinePoint(private val lat: Double? = null, private val lon: Double? = null, private val position: Int? = null) {
    override fun toString(): String {
        return "RouteLinePoint(" +
                "lat=" + lat +
                ", lon=" + lon +
                ", position=" + position +
                ')'
    }
}
