/*
 * Mutable stop of a trip: address parts, coordinates, and arrival and departure times as longs.
 * Segment reads pointId and label from it when built from two points.
 */
package kg.nambaway.client.data.model.trip

class TripPoint {

    var id: Long = 0L
    /**
     * Becomes a segment's start or end and so decides segment equality.
     */
    var pointId: String = ""
    var tripId: String = ""
    var position: Int = 0
    var label: String = ""
    var city: String = ""
    var cityId: String = ""
    var street: String = ""
    var house: String = ""
    var housing: String = ""
    var porch: String = ""
    var apt: String = ""
    /**
     * Coordinates are kept as text and default to empty strings, not numbers.
     */
    var lat: String = ""
    var lon: String = ""
    var comment: String = ""
    var arrivalTime: Long = 0L
    var departureTime: Long = 0L

    override fun toString(): String {
        return "TripPoint(id=$id, pointId='$pointId', tripId='$tripId', position=$position, label='$label', " +
                "city='$city', cityId='$cityId', street='$street', house='$house', housing='$housing', " +
                "porch='$porch', apt='$apt', lat='$lat', lon='$lon', comment='$comment', " +
                "arrivalTime=$arrivalTime, departureTime=$departureTime)"
    }

}
