/*
 * Keeps a checked flag for each payment method in the filter dialog, and works out from those
 * flags the tri-state value and the toggle label that the dialog shows.
 */
package app.ui.history.checkbox

import app.ui.focus.BaseViewModel
import app.ui.focus.ViewPresenter
import veldalin.nambaone.wallet.domain.wallet.model.PaymentMethod
import veldalin.wallet.nambaone.R

// Selection states: 0 = nothing selected, 1 = partially selected, 2 = everything selected
class FilterPresenter : BaseViewModel<PaymentFilterView>(), ViewPresenter<PaymentFilterView> {

  var selectedMap = mutableMapOf<PaymentMethod.Item, Boolean>()

  /**
   * Only modes 0 and 2 do anything. Mode 0 checks every key and reports state 2 with the clear
   * label, mode 2 unchecks every key and reports 0, and mode 1 leaves the map unchanged.
   */
  fun applySelectionMode(selectionMode: Int) {
    when (selectionMode) {
      0 -> {
        selectedMap.keys.forEach { selectedMap[it] = true }
        view?.let { (it as PaymentFilterDialog).updateSelection(selectedMap, 2, R.string.action_clear) }
      }
      2 -> {
        selectedMap.keys.forEach { selectedMap[it] = false }
        view?.let { (it as PaymentFilterDialog).updateSelection(selectedMap, 0, R.string.action_select) }
      }
    }
  }

  /**
   * An empty map gives 0, the same as a map with nothing checked.
   */
  fun getSelectionState(): Int {
    return when {
      (selectedMap.containsValue(true) && selectedMap.containsValue(false)) -> 1
      (selectedMap.containsValue(true)) -> 2
      else -> 0
    }
  }
}
