/*
 * Holds the checked state of every transaction type filter for the dialog and pushes each change
 * back to it. attachView must run first, because it marks every type false and gives the adapter
 * its rows. After that, restoreState, toggleItem and toggleSelectAll edit the map and call
 * renderSelection with the map, a header state and a label. Each call reaches the view through a
 * cast to TypeFilterDialog, so the attached view must be that dialog.
 */
package app.transaction.typefilter

import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import veldalin.nambaone.wallet.domain.transaction.model.TransactionTypeFilter
import veldalin.wallet.nambaone.R

class TypeFilterPresenter : BaseViewModel<TypeFilterDialogView>(),
    ViewPresenter<TypeFilterDialogView> {

    /**
     * mutableMapOf keeps insertion order, so the order follows getTypeFilters, and applySelection
     * returns the checked types in that order.
     */
    var selectedStates = mutableMapOf<TransactionTypeFilter, Boolean>()

    override fun attachView(view: TypeFilterDialogView) {
        super.attachView(view)

        val typeFilters = TransactionTypeFilter.getTypeFilters()
        typeFilters.forEach {
            selectedStates[it.type] = false
        }

        (view as TypeFilterDialog).adapter.submitItems(typeFilters)
    }

    fun toggleItem(item: TransactionTypeFilter) {
        // The !! throws if attachView did not put this type in the map.
        selectedStates[item] = !selectedStates[item]!!
        (view as TypeFilterDialog?)?.renderSelection(
            selectedStates,
            selectionState(),
            if (selectionState() == 0) R.string.action_select else R.string.action_clear,
        )
    }

    fun applySelection() {
        (view as TypeFilterDialog?)?.applySelection(
            selectedStates.filter { it.value }.map { it.key }
        )
    }

    fun toggleSelectAll() {
        val isAnySelected = selectedStates.containsValue(true)
        // Any checked type clears everything, even in a partial selection, and only an empty
        // selection selects everything. For example, {A=true, B=false} becomes all false with
        // state 0.
        val isCheckBoxToggled = if (isAnySelected) {
            selectedStates.keys.forEach { transactionTypeFilter ->
                selectedStates[transactionTypeFilter] = false
            }
            0
        } else {
            selectedStates.keys.forEach { transactionTypeFilter ->
                selectedStates[transactionTypeFilter] = true
            }
            2
        }
        (view as TypeFilterDialog?)?.renderSelection(
            selectedStates,
            isCheckBoxToggled,
            if (isCheckBoxToggled == 0) R.string.action_select else R.string.action_clear,
        )
    }

    fun restoreState(selectedItems: List<TransactionTypeFilter>) {
        selectedStates.keys.forEach { transactionTypeFilter ->
            selectedStates[transactionTypeFilter] =
                transactionTypeFilter in selectedItems
        }
        (view as TypeFilterDialog?)?.renderSelection(
            selectedStates,
            selectionState(),
            if (selectionState() == 0) R.string.action_select else R.string.action_clear,
        )
    }

    // 0 - nothing selected, 1 - partially selected, 2 - everything selected
    fun selectionState(): Int {
        return when {
            // For example, {A=true, B=false} gives 1, all false gives 0 and all true gives 2. An
            // empty map has no true value, so it gives 0.
            selectedStates.containsValue(true) && selectedStates.containsValue(false) -> 1
            selectedStates.containsValue(true).not() -> 0
            else -> 2
        }
    }
}
