/*
 * Mutable leg of a trip between two points, with its cost, busy seats, tariffs and addresses.
 * Identity rests only on the start and end point ids: cost, labels, trip id and lists play no part
 * in equals or hashCode.
 */
package kg.nambaway.client.data.model.trip

class Segment {

    var id: Long = 0L

    var segmentCost: Double = 0.0
    var tripId: String = ""
    var segmentId: String = ""
    var busySeats: String = ""
    var startLabel: String = ""
    var endLabel: String = ""
    var tariffList: List<TripTariff> = emptyList()
    var addressList: List<TripPoint> = emptyList()
    /**
     * Point ids of the ends; null when the segment was built from labels alone.
     */
    var start: String? = null
    var end: String? = null

    constructor() {}

    /**
     * Sets only labels and seats, leaving start and end null, so every segment built this way is
     * equal to every other built this way.
     */
    constructor(startLabel: String, endLabel: String, seats: String) {
        this.startLabel = startLabel
        this.endLabel = endLabel
        this.busySeats = seats
    }

    /**
     * Copies each point's pointId into start or end and its label into the matching label; costs,
     * seats and lists keep their defaults.
     */
    constructor(start: TripPoint, end: TripPoint) {
        this.start = start.pointId
        this.end = end.pointId
        this.startLabel = start.label
        this.endLabel = end.label
    }

    // Segments are equal regardless of the direction of their end points.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Segment
        if ((start == other.start || start == other.end) && (end == other.end || end == other.start)) {
            return true
        }
        return false
    }

    /**
     * Adds the two hash codes, so swapping start and end gives the same value, as equals needs;
     * with ids "a" (97) and "b" (98) both orders give 195, and a null end counts as 0.
     */
    override fun hashCode(): Int {
        var result = start?.hashCode() ?: 0
        result += (end?.hashCode() ?: 0)
        return result
    }

    /**
     * Leaves out id and tariffList.
     */
    override fun toString(): String {
        return "Segment(tripId='$tripId', segmentId='$segmentId', segmentCost=$segmentCost, " +
                "startLabel='$startLabel', endLabel='$endLabel', seats='$busySeats', start=$start, end=$end, " +
                "addressList=$addressList)"
    }

}
