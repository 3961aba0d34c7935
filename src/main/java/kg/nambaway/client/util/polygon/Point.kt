package kg.nambaway.client.util.polygon

/**
 * A point of the plane used by [Polygon] and [Line]; DetectCity passes latitude as x and longitude
 * as y.
 */
data class Point(val x: Double, val y: Double) {
    override fun toString() = "($x,$y)"
}
