/*
 * Sorts media by each uri's index in the given list; a uri not in the list gets -1 and sorts
 * first.
 */
package app.ui.picker

import android.net.Uri
import app.picker.model.SelectedMedia

internal class ListOrderComparator<T>(private val order: List<Uri>) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues(
        order.indexOf((o1 as SelectedMedia).uri),
        order.indexOf((o2 as SelectedMedia).uri),
    )
}
