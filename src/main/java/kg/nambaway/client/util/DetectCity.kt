/*
 * Picks the city containing a coordinate. Each city's polygon JSON is tested with a
 * point-in-polygon check, and a city with an empty polygon matches instead within 40 km of its
 * centre. Cities are tried in list order and the first match wins. A city whose data throws is
 * logged and skipped, and null means none matched.
 */
package kg.nambaway.client.util

import kg.nambaway.client.data.model.City
import kg.nambaway.client.util.polygon.Point
import kg.nambaway.client.util.polygon.Polygon
import org.json.JSONArray

class DetectCity(private val cities: List<City>) {
    fun getCity(lat: Double, lon: Double): City? {
        val coordinate = Point(lat, lon)
        cities.forEach { city ->
            try {
                val jsonArrayCoords = JSONArray(city.polygon)
                if (jsonArrayCoords.length() > 0) {
                    val polygon = Polygon.Builder()
                    (0 until jsonArrayCoords.length()).forEach {
                        // Each vertex is stored as [lon, lat].
                        val obj = jsonArrayCoords.getJSONArray(it)
                        polygon.addVertex(Point(obj.getDouble(1), obj.getDouble(0)))
                    }
                    val contains = polygon.build().contains(coordinate)
                    if (contains) return city
                } else {
                    val distanceKm = DistanceGPS.getDistance(city.lat, city.lon, lat, lon)
                    if (distanceKm < 40) return city
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Throws IndexOutOfBoundsException when the list is empty.
     */
    fun getFirstCity(): City = cities[0]

    override fun toString(): String = "DetectCity(cities=$cities)"
}
