/*
 * Orders selected media newest first by comparing size, which queryImages fills with date added,
 * in reverse.
 */
package app.ui.picker

import app.picker.model.SelectedMedia

internal class DateDescComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues(
        (o2 as SelectedMedia).size,
        (o1 as SelectedMedia).size,
    )
}
