/*
 * Bottom sheet that lets the user pick one café filter and returns its id through callback. items
 * must be filled before the view is created, because they are submitted only once in
 * onViewCreated. A row tap reaches selectFilter through FilterSelectionListener. Apply reports the
 * stored id, and Clear reports null.
 */
package app.cafe.menu.reset

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.analytics.bindAdapter
import app.analytics.setClickListener
import app.food.cafe.CafeFilter
import app.sheet.BaseBottomSheet
import veldalin.wallet.nambaone.R

/**
 * Диалог фильтров
 */
class CafeFilterDialog(val callback: (String?) -> Unit = {}) :
    BaseBottomSheet(R.layout.dialog_cafe_filter) {

    companion object {}

    var selectedId: String? = null

    val items = mutableListOf<CafeFilter>()
    // Built on first use, so it starts with whatever selectedId holds at that moment.
    private val adapter by lazy(FilterAdapterFactory(this))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system without the caller's callback and cafés; nothing to choose or report.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss()
            return
        }

        requireView().findViewById<View>(R.id.applyButton).setClickListener(ApplyClickListener(this))

        requireView().findViewById<TextView>(R.id.clearText).setOnClickListener {
            callback(null)
            dismissAllowingStateLoss()
        }

        adapter.submitItems(items)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).bindAdapter(adapter)
    }

    // The adapter keeps its own copy of the selection, so both must be updated before the full
    // redraw.
    fun selectFilter(item: CafeFilter?) {
        selectedId = item?.id
        adapter.selectedItem = selectedId
        adapter.notifyDataSetChanged()
    }
}
