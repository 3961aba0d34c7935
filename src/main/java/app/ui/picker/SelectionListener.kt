/*
 * Callbacks from the media adapter for taps, the selection cap and changes in the selection count.
 */
package app.ui.picker

import app.picker.model.SelectedMedia

interface SelectionListener {
    fun onSelectionChanged(selectedItems: List<SelectedMedia>, item: SelectedMedia)
    fun onLimitReached()
    fun onSelectedCountChanged(count: Int)
}
