/*
 * Converts TripPointItem responses into TripPoint objects, replacing missing text with empty
 * strings and missing times with 0. The list method also numbers each point by its place in the
 * input, and both trip mappers use this method to attach points to a Trip.
 */
package kg.nambaway.client.data.storage.mappers.trip

import kg.nambaway.client.data.model.trip.TripPoint
import kg.nambaway.client.data.network.response.trip.TripPointItem
import kg.nambaway.client.data.storage.EntityMapper

class TripPointItemToTripPointMapper : EntityMapper<Any?, Any> {
    override fun responseToCached(toBeConverted: Any?): Any {
        return responseToCached(toBeConverted as TripPointItem)
    }

    fun responseToCached(item: TripPointItem): TripPoint {
        val point = TripPoint()
        point.pointId = item.pointId
        point.tripId = item.tripId
        point.label = item.label ?: ""
        point.city = item.city ?: ""
        point.cityId = item.cityId ?: ""
        point.street = item.street ?: ""
        point.house = item.house ?: ""
        point.housing = item.housing ?: ""
        point.porch = item.porch ?: ""
        point.apt = item.apt ?: ""
        // Latitude and longitude are required: a null in either throws a NullPointerException
        // here, which aborts the whole list.
        point.lat = item.lat!!
        point.lon = item.lon!!
        point.comment = item.comment ?: ""
        point.arrivalTime = item.arrivalTime?.toLong() ?: 0
        point.departureTime = item.departureTime?.toLong() ?: 0
        return point
    }

    override fun responseToCachedList(list: List<Any?>): List<Any> {
        val newList = ArrayList<Any>(list.size)

        // positions start at 1
        var i = 0
        for (p in list as List<TripPointItem>) {
            val point = responseToCached(p)
            // Pre-increment gives the first point position 1, so three points get positions 1, 2
            // and 3.
            point.position = ++i
            newList.add(point)
        }

        return newList
    }
}
