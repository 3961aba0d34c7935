/*
 * A bottom sheet where the user picks which transaction types to show; the picked types are
 * returned through the constructor callback. The presenter owns the selection. onViewCreated first
 * attaches this view, which fills the list, and then restores the types passed in the arguments.
 * Row taps go to toggleItem. After each change the presenter calls renderSelection to redraw the
 * rows, the header checkbox, the select/clear label and the apply button. The apply button asks
 * the presenter for the checked types, which come back through applySelection.
 */
package app.transaction.typefilter

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.sheet.BaseBottomSheet
import app.navigation.ArgumentProperty
import app.analytics.bindAdapter
import app.analytics.setClickListener
import veldalin.nambaone.wallet.domain.transaction.model.TransactionTypeFilter
import veldalin.wallet.nambaone.R
import veldalin.wallet.nambaone.uikit.widget.VeldalinCheckBox
import veldalin.wallet.nambaone.uikit.widget.ProgressButton
import org.koin.android.ext.android.inject

class TypeFilterDialog(private val callback: (List<TransactionTypeFilter>) -> Unit) :
    BaseBottomSheet(R.layout.dialog_payment_method_filter), TypeFilterDialogView {

    val presenter by inject<TypeFilterPresenter>()
    /**
     * Read from the arguments under EXTRA_SELECTED_ITEMS, and used to seed restoreState below.
     */
    private val selectedItems by ArgumentProperty { it.arguments?.get(EXTRA_SELECTED_ITEMS) as List<TransactionTypeFilter> }

    val adapter = TypeFilterAdapter { selectedItem ->
        presenter.toggleItem(selectedItem.type)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the presenter's view turns its later render and apply calls into no-ops,
        // because each one reaches the dialog only through a safe call.
        presenter.view = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        requireView().findViewById<View>(R.id.applyButton).setClickListener {
            presenter.applySelection()
            dismissAllowingStateLoss()
        }
        requireView().findViewById<TextView>(R.id.stateTextView).setOnClickListener(
            ConfirmCheckBoxClickListener(this@TypeFilterDialog)
        )
        requireView().findViewById<TextView>(R.id.clearText)
            .setOnClickListener(ConfirmCheckBoxOnClickListener(this@TypeFilterDialog))
        requireView().findViewById<TextView>(R.id.topTextView).setText(R.string.operation_type)
        requireView().findViewById<TextView>(R.id.bottomTextView).setText(R.string.show_only)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).bindAdapter(adapter)
        // This must follow attachView, which creates a map entry for every type; restoreState only
        // updates keys that are already present.
        presenter.restoreState(selectedItems)
    }

    fun renderSelection(
        selectedItems: Map<TransactionTypeFilter, Boolean>,
        selectionState: Int,
        labelTitleRes: Int,
    ) {
        adapter.selectedStates = selectedItems
        adapter.notifyDataSetChanged()
        requireView().findViewById<TextView>(R.id.clearText).setText(labelTitleRes)
        requireView().findViewById<VeldalinCheckBox>(R.id.stateCheckBox).state = selectionState
        // Apply is enabled only while at least one type is marked true.
        requireView().findViewById<ProgressButton>(R.id.applyButton)
            .setEnabled(selectedItems.containsValue(true))
    }

    fun applySelection(selectedItems: List<TransactionTypeFilter>) {
        callback(selectedItems)
        dismissAllowingStateLoss()
    }

    companion object {
        private const val EXTRA_SELECTED_ITEMS = "EXTRA_SELECTED_ITEMS"
    }
}
