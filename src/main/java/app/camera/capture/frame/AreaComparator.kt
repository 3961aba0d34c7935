package app.camera.capture.frame

import com.otaliastudios.cameraview.size.Size

import java.util.Comparator

/**
 * A [Comparator] that orders sizes by their area, largest first.
 */
class AreaComparator<T> : Comparator<T> {
    /**
     * Both arguments must be Size instances, otherwise the casts throw ClassCastException.
     */
    override fun compare(rhs: T, lhs: T): Int {
        rhs as Size
        val leftArea = rhs.width * rhs.height
        val ls = lhs as Size
        val rightArea = ls.width * ls.height
        // Arguments are swapped so larger areas sort first, e.g. 1920x1080 before 1280x720.
        return compareValues(rightArea, leftArea)
    }
}
