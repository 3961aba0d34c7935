/*
 * Holds a segment between two points, precomputing slope a and intercept b of y = a*x + b unless
 * both x values match, and tests points against the segment's axis-aligned bounding box.
 */
package kg.nambaway.client.util.polygon

class Line(val start: Point, val end: Point) {
    var a = Double.NaN
    var b = Double.NaN
    var isVertical = false

    init {
        // Equal x values leave a and b as NaN and set isVertical, so callers must check isVertical
        // before using them.
        if (end.x - start.x != 0.0) {
            a = (end.y - start.y) / (end.x - start.x)
            b = start.y - start.x * a
        } else {
            isVertical = true
        }
    }

    /**
     * Checks only the bounding box, not the line itself; e.g. (1,0) counts as inside for segment
     * (0,0)-(2,2).
     */
    fun isInside(point: Point): Boolean {
        val maX = (if (start.x > end.x) start else end).x
        val miX = (if (start.x < end.x) start else end).x
        val maY = (if (start.y > end.y) start else end).y
        val miY = (if (start.y < end.y) start else end).y
        if (miX <= point.x && point.x <= maX &&
            miY <= point.y && point.y <= maY
        ) {
            return true
        }
        return false
    }

    override fun toString() =
        String.format("%s-%s", start.toString(), end.toString())
}
