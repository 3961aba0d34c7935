/*
 * Great-circle distance between two latitude/longitude points given in degrees, plus a variant
 * rounded for display.
 */
package kg.nambaway.client.util

import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin
import kotlin.math.sqrt

object DistanceGPS {

    // Haversine distance in kilometres.
    fun getDistance(fromLat: Double, fromLon: Double, toLat: Double, toLon: Double): Double {
        val latDistance = Math.toRadians(toLat - fromLat)
        val lonDistance = Math.toRadians(toLon - fromLon)

        val a = sin(latDistance / 2) * sin(latDistance / 2) +
                cos(Math.toRadians(fromLat)) * cos(Math.toRadians(toLat)) *
                sin(lonDistance / 2) * sin(lonDistance / 2)

        val c = 2 * atan2(sqrt(a), sqrt(1 - a))

        // 6371 is the mean Earth radius in km; multiplying by it turns the central angle c, in
        // radians, into kilometres.
        val distance = 6371 * c

        return distance
    }

    // Distance rounded to one decimal place.
    fun getDistanceRound(fromLat: Double, fromLon: Double, toLat: Double, toLon: Double): Double {
        val distanceKm = getDistance(fromLat, fromLon, toLat, toLon)
        // 12.345 km becomes 123.45, rounds to 123, then 12.3.
        val roundLikeMyTrip = (distanceKm * 10).roundToInt() / 10.0
        return roundLikeMyTrip
    }
}
