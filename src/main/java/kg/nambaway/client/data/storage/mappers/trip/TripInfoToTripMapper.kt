/*
 * Builds a Trip from a TripInfoResult by copying trip fields, copying car details when a car is
 * present, and mapping the route points through the injected point mapper. The Any-typed interface
 * methods cast their input to TripInfoResult, so any other input makes the call throw.
 */
package kg.nambaway.client.data.storage.mappers.trip

import kg.nambaway.client.data.model.trip.Trip
import kg.nambaway.client.data.model.trip.TripPoint
import kg.nambaway.client.data.network.response.trip.TripInfoResult
import kg.nambaway.client.data.storage.EntityMapper

class TripInfoToTripMapper(
    private val pointMapper: TripPointItemToTripPointMapper,
) : EntityMapper<Any?, Any> {
    override fun responseToCached(toBeConverted: Any?): Any {
        return responseToCached(toBeConverted as TripInfoResult)
    }

    fun responseToCached(item: TripInfoResult): Trip {
        val trip = Trip()
        trip.tripId = item.tripId
        trip.tripNumber = item.tripNumber
        trip.departureTime = item.departureTime
        trip.seatsCount = item.totalCountOfSeats.toInt()
        trip.statusId = item.statusId
        trip.occupiedSeats = item.occupiedSeats
        // Missing comment and currency are stored as empty strings, not null.
        trip.comment = item.comment ?: ""
        trip.currency = item.currency ?: ""

        val car = item.car
        // Without a car, the new Trip keeps whatever car values its constructor set.
        if (car != null) {
            trip.carId = car.carId
            trip.carName = car.name
            trip.gosNumber = car.gosNumber ?: ""
            trip.color = car.color ?: ""
            trip.carPhoto = car.photo ?: ""
        }

        // The cast holds because the point mapper fills its list only with TripPoint objects, each
        // numbered from 1.
        trip.pointList = pointMapper.responseToCachedList(item.points) as List<TripPoint>

        return trip
    }

    override fun responseToCachedList(list: List<Any?>): List<Any> {
        val newList = ArrayList<Any>(list.size)

        for (p in list as List<TripInfoResult>) {
            newList.add(responseToCached(p))
        }

        return newList
    }
}
