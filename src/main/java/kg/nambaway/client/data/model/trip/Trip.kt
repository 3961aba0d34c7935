/*
 * Mutable record of one trip: its number, departure time, car details, currency, capacity and the
 * ordered points it passes. It has no equality of its own, so instances compare by reference.
 */
package kg.nambaway.client.data.model.trip

class Trip {

    var id: Long = 0L
    var tripId: String = ""
    var tripNumber: String = ""
    var departureTime: Long = 0L
    var seatsCount: Int = 0
    /**
     * Defaults to "TYPE_PASSENGER" when not set.
     */
    var type: String = "TYPE_PASSENGER"
    var statusId: String = ""
    var carId: String? = null
    var carName: String = ""
    var gosNumber: String = ""
    var color: String = ""
    var carPhoto: String = ""
    var comment: String = ""
    var currency: String = ""
    var pointList: List<TripPoint> = emptyList()
    /**
     * Kept as a separate count; nothing here derives it from seatsCount or pointList.
     */
    var occupiedSeats: Int = 0

    /**
     * Prints every field except type.
     */
    override fun toString(): String {
        return "Trip(id=$id, tripId='$tripId', tripNumber='$tripNumber', departureTime=$departureTime, " +
                "seatsCount=$seatsCount, statusId='$statusId', carId=$carId, carName='$carName', " +
                "gosNumber='$gosNumber', color='$color', carPhoto='$carPhoto', comment='$comment', " +
                "currency='$currency', pointList=$pointList, occupiedSeats=$occupiedSeats)"
    }

}
