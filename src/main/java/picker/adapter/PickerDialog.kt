/*
 * Bottom sheet that lists PickerItems. Choosing one passes its id and title to callback and closes
 * the sheet.
 */
package picker.adapter

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.bindAdapter
import veldalin.wallet.nambaone.R
import app.sheet.BaseBottomSheet

class PickerDialog(
    internal val callback: (String, String) -> Unit
) : BaseBottomSheet(R.layout.dialog_base_picker) {

    /**
     * Must be set before the view is created, because it is only submitted in onViewCreated.
     */
    var items: List<PickerItem> = listOf()
    private val adapter = PickerAdapter(DismissOnSelect(this))


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = super.onViewCreated(view, savedInstanceState).run {
        // A sheet recreated from saved state dismisses itself, since on a new instance items is
        // back to the empty default.
        if (savedInstanceState != null) dismiss()
        // The header text view is hidden, so only the list shows.
        requireView().findViewById<View>(R.id.topTextView).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.recyclerView).bindAdapter(adapter)
        adapter.submitItems(items)
    }
}
