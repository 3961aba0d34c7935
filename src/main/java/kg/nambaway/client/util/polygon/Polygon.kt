package kg.nambaway.client.util.polygon

/**
 * A closed polygon given by its vertices in order. [contains] uses ray casting: a ray from the
 * point towards growing x crosses the border an odd number of times exactly when the point lies
 * inside. Points on a side count as inside.
 */
class Polygon private constructor(private val sides: List<Line>, private val vertices: List<Point>) {

    fun contains(point: Point): Boolean {
        if (vertices.size < 3) return false
        for (side in sides) {
            if (onSide(side, point)) return true
        }
        var inside = false
        var j = vertices.size - 1
        for (i in vertices.indices) {
            val vi = vertices[i]
            val vj = vertices[j]
            if ((vi.y > point.y) != (vj.y > point.y)) {
                val crossX = (vj.x - vi.x) * (point.y - vi.y) / (vj.y - vi.y) + vi.x
                if (point.x < crossX) inside = !inside
            }
            j = i
        }
        return inside
    }

    private fun onSide(side: Line, point: Point): Boolean {
        if (!side.isInside(point)) return false
        return if (side.isVertical) point.x == side.start.x
        else Math.abs(side.a * point.x + side.b - point.y) < 1e-12
    }

    /** Collects the vertices one by one; [build] closes the polygon from the last back to the first. */
    class Builder {
        private val vertices = ArrayList<Point>()

        fun addVertex(point: Point): Builder {
            vertices.add(point)
            return this
        }

        fun build(): Polygon {
            val sides = ArrayList<Line>()
            for (i in vertices.indices) {
                sides.add(Line(vertices[i], vertices[(i + 1) % vertices.size]))
            }
            return Polygon(sides, ArrayList(vertices))
        }
    }
}
