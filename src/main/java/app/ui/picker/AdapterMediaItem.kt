/*
 * Wraps a media entry for the adapter. position holds its selection order starting at 1, or
 * NO_POSITION when it is not selected.
 */
package app.ui.picker

import androidx.recyclerview.widget.RecyclerView
import app.picker.model.SelectedMedia

data class AdapterMediaItem(
    val mediaItem: SelectedMedia,
    val isMultiSelect: Boolean,
    var position: Int = RecyclerView.NO_POSITION
)
