/*
 * Builds Trip objects from TripInfoItem entries the same way as the TripInfoResult mapper, but
 * without comment and currency. Car fields are copied only when a car is present, and points are
 * mapped through the injected point mapper.
 */
package kg.nambaway.client.data.storage.mappers.trip

import kg.nambaway.client.data.model.trip.Trip
import kg.nambaway.client.data.model.trip.TripPoint
import kg.nambaway.client.data.network.response.trip.TripInfoItem
import kg.nambaway.client.data.storage.EntityMapper

class TripItemToTripMapper(
    private val pointMapper: TripPointItemToTripPointMapper,
) : EntityMapper<TripInfoItem, Trip> {
    override fun responseToCached(item: TripInfoItem): Trip {
        val trip = Trip()
        trip.tripId = item.tripId
        trip.tripNumber = item.tripNumber
        trip.departureTime = item.departureTime
        trip.seatsCount = item.totalCountOfSeats.toInt()
        trip.statusId = item.statusId
        trip.occupiedSeats = item.occupiedSeats

        val car = item.car
        if (car != null) {
            trip.carId = car.carId
            trip.carName = car.name
            // Missing optional car text fields become empty strings rather than null.
            trip.gosNumber = car.gosNumber ?: ""
            trip.color = car.color ?: ""
            trip.carPhoto = car.photo ?: ""
        }

        trip.pointList = pointMapper.responseToCachedList(item.points) as List<TripPoint>

        return trip
    }

    /**
     * The output keeps input order, with one Trip for each item.
     */
    override fun responseToCachedList(list: List<TripInfoItem>): List<Trip> {
        val newList = ArrayList<Trip>(list.size)

        for (p in list) {
            newList.add(responseToCached(p))
        }

        return newList
    }
}
