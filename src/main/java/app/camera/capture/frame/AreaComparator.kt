package app.camera.capture.frame

import v.n.a.h0.b

import java.util.Comparator

/**
 * A [Comparator] that orders sizes by their area, largest first.
 */
class AreaComparator<T> : Comparator<T> {
    /**
     * Both arguments must be b instances, otherwise the casts throw ClassCastException.
     */
    override fun compare(rhs: T, lhs: T): Int {
        rhs as b
        val leftArea = rhs.a * rhs.b
        val ls = lhs as b
        val rightArea = ls.a * ls.b
        // Arguments are swapped so larger areas sort first, e.g. 1920x1080 before 1280x720.
        return compareValues(rightArea, leftArea)
    }
}
