/*
 * Orders adapter items by selection order. Unselected items, at NO_POSITION (-1), sort first.
 */
package app.ui.picker

import java.util.Comparator

internal class PositionComparator<T> : Comparator<T> {
    override fun compare(a: T, b: T): Int =
        (a as AdapterMediaItem).position.compareTo((b as AdapterMediaItem).position)
}
